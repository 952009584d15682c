/*
 * Asks the server about friendship with the user touid and reads the reply's data as an Integer.
 * getParams sends touid alone in a new map, leaving out the base class's parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IsFriendReq extends BaseReq<Integer> {

    private final String touid;

    public IsFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.add("touid", touid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/isFriend.tio_x";
    }
}
