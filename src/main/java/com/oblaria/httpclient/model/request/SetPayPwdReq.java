/*
 * Sets the payment password by sending the paypwd parameter alone. The reply is read as an untyped
 * BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//设置支付密码
public class SetPayPwdReq extends BaseReq<Object> {

    private String paypwd;//支付密码

    public SetPayPwdReq(String paypwd) {
        this.paypwd = paypwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A new map rather than super.getParams(), so only paypwd comes from this class and
        // nothing from the base parameters is carried over.
        TmdMap<String, String> params = TmdMap.create();
        params.put("paypwd", paypwd);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/setpaypwd.tio_x";
    }

}
