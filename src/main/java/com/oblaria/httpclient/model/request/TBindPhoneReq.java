/*
 * Binds a phone number to a third-party account using an SMS code. The code and phone go out as
 * two parameters in a fresh map, and the reply is parsed into TBindPhoneResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.TBindPhoneResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//TBindPhoneReq请求类,用于第三方账号绑定手机号
public class TBindPhoneReq extends BaseReq<TBindPhoneResp> {

    //短信验证码
    private final String code;
    //手机号
    private final String phone;

    public TBindPhoneReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<TBindPhoneResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A new map rather than super.getParams(), so only code and phone are sent from this
        // class.
        TmdMap<String, String> params = TmdMap.create();
        params.put("code", code);
        params.put("phone", phone);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/thirdbindphone.tio_x";
    }
}
