/*
 * Checks an SMS code and phone number before a password change. The pair is added on top of the
 * base class's parameters, and the reply is parsed into ResetPwdBeforeResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ResetPwdBeforeResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//验证修改密码接口请求类,用于网络请求
public class ResetPwdBeforeReq extends BaseReq<ResetPwdBeforeResp> {

    private final String code;
    private final String phone;

    public ResetPwdBeforeReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        // Gson needs the full generic type to fill the nested ResetPwdBeforeResp; with a raw
        // BaseResp the data would not become that class.
        return new TypeToken<BaseResp<ResetPwdBeforeResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends the map from super.getParams(), so whatever the base class supplies is sent
        // along with code and phone.
        final TmdMap<String, String> params = super.getParams();
        params.put("code", code);
        params.put("phone", phone);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/resetPwdBefore.tio_x";
    }
}
