/*
 * Resets the payment password with a verification code. The two constructor values go out as the
 * code and paypwd parameters, and the reply body is read as a BaseResp of plain Object.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//重置支付密码
public class ResetPayPwdReq extends BaseReq<Object> {

    private String code;//验证码
    private String paypwd;//支付密码

    public ResetPayPwdReq(String code, String paypwd) {
        this.code = code;
        this.paypwd = paypwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from a new TmdMap instead of super.getParams(), so nothing the base class adds to
        // the parameters is sent with this request.
        TmdMap<String, String> params = TmdMap.create();
        params.put("code", code);
        params.put("paypwd", paypwd);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/resetpaypwd.tio_x";
    }
}
