package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Registers a new user and signs in as it; the reply carries its token. It sends no parameters of its own.
 */
public class AutoRegisterLoginReq extends BaseReq<AutoRegisterLoginResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<AutoRegisterLoginResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/register/autoLogin.tio_x";
    }
}
