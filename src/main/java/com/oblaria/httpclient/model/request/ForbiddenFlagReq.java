/*
 * Sends uid and groupid to the forbiddenFlag path and declares BaseResp<ForbiddenFlagResp> as the
 * reply type; both fields are final and set once in the constructor.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenFlagResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ForbiddenFlagReq extends BaseReq<ForbiddenFlagResp> {
    private final String uid;
    private final String groupid;

    public ForbiddenFlagReq(String uid, String groupid) {
        this.uid = uid;
        this.groupid = groupid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<ForbiddenFlagResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A new string map is used rather than super.getParams(), so the returned map holds only
        // uid and groupid.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("uid",uid);
        params.append("groupid",groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/forbiddenFlag.tio_x";
    }
}
