/*
 * Sends a single touid parameter to the delFriend path and declares a BaseResp whose data is a
 * plain String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DelFriendReq extends BaseReq<String> {
    private String touid;// 	删除的好友uid

    public DelFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds touid on top of the base map, so any parameters BaseReq supplies are kept alongside
        // it.
        TmdMap<String, String> params = super.getParams();
        params.append("touid",touid);
        return  params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/delFriend.tio_x";
    }
}
