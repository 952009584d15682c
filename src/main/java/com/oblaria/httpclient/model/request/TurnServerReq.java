/*
 * Fetches TURN server details from the IM endpoint with no parameters of its own, parsing the
 * reply into TurnServerResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.TurnServerResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//获取TurnServer请求类,用于网络请求
public class TurnServerReq extends BaseReq<TurnServerResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<TurnServerResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/im/turnserver.tio_x";
    }
}
