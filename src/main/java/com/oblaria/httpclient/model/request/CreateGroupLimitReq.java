package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Asks for the limits on creating a group. It sends no parameters of its own.
 */
public class CreateGroupLimitReq extends BaseReq<CreateGroupLimitResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CreateGroupLimitResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/createGroupLimit.tio_x";
    }
}
