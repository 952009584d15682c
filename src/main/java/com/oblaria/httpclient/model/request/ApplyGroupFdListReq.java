/*
 * Describes one call to the endpoint listing friends who can be invited into a group. It holds the
 * path, the two form fields, and the reply type that BaseReq.execute passes to HttpClient.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Lists the signed-in user's friends who are not yet in the group, narrowed by searchkey.
 */
public class ApplyGroupFdListReq extends BaseReq<ApplyGroupFdListResp> {
    //groupid	String	群id
    //searchkey	String	搜索关键字，可为空
    private final String groupid;
    private final String searchkey;

    public ApplyGroupFdListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResp<ApplyGroupFdListResp>, which erasure would otherwise lose, so the reply's data
        // parses into the friend list.
        return new TypeToken<BaseResp<ApplyGroupFdListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from the base fields, then adds groupid and searchkey in that order.
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("searchkey", searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/applyGroupFdList.tio_x";
    }
}
