/*
 * Builds the call for the signed-in user. It sends only the base fields, and its reply parses as
 * BaseResp<UserCurrResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Loads the signed-in user. It sends no parameters of its own.
 */
public class UserCurrReq extends BaseReq<UserCurrResp> {

    @Override
    public Type getResponseType() {
        // The TypeToken keeps the type argument that erasure drops.
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/user/curr.tio_x";
    }
}
