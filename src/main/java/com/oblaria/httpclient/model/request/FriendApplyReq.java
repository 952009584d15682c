/*
 * Sends touid and greet to the friendApply path and declares BaseResp<FriendApplyResp> as the
 * reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FriendApplyResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FriendApplyReq  extends BaseReq<FriendApplyResp> {
    private String touid;
    private String greet;

    public FriendApplyReq(String touid, String greet) {
        this.touid = touid;
        this.greet = greet;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<FriendApplyResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Unlike DelFriendReq, which also sends touid, this method builds a new map instead of
        // extending super.getParams(), so the returned map has only touid and greet.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("touid",touid);
        params.append("greet",greet);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/friendApply.tio_x";
    }
}
