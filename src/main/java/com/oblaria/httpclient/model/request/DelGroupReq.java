/*
 * Holds a uid and a groupid and sends both, added to the inherited parameter map, to the delGroup
 * path, declaring BaseResp<DelGroupResp> as the reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.DelGroupResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DelGroupReq extends BaseReq<DelGroupResp> {

    private String uid;
    private String groupid;

    public DelGroupReq(String uid, String groupid) {
        this.uid = uid;
        this.groupid = groupid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<DelGroupResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Keys are appended after the base parameters in the order uid then groupid; this method
        // does not check either value for null or empty.
        TmdMap<String, String> params = super.getParams();
        params.append("uid",uid);
        params.append("groupid",groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/delGroup.tio_x";
    }
}
