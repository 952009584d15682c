/*
 * Overrides only the reply type and path, so parameters and body are whatever BaseReq supplies.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupSendResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CreateGroupSendReq extends BaseReq<CreateGroupSendResp> {



    @Override
    public Type getRespType() {
        // The anonymous TypeToken subclass keeps the generic argument, which erasure would
        // otherwise drop.
        return new TypeToken<BaseResp<CreateGroupSendResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/act.tio_x";
    }
}
