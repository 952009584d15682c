/*
 * Logs out by calling logout.tio_x with only the inherited base parameters. The data type is Void,
 * so no payload is expected.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LogoutReq extends BaseReq<Void> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/logout.tio_x";
    }
}
