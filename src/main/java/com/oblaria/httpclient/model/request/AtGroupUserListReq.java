/*
 * Builds the request for a group's @-mention candidates. It holds the path, the groupid and
 * searchkey fields, and the type its reply parses to.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The group's members other than the signed-in user, to @-mention, narrowed by searchkey.
 */
public class AtGroupUserListReq extends BaseReq<AtGroupUserListResp> {
    //groupid	String	群id
    //searchkey	String	搜索关键字，可为空
    private final String groupid;
    private final String searchkey;

    public AtGroupUserListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass carries the generic type BaseResp<AtGroupUserListResp>
        // at runtime. A plain class literal would lose the type argument.
        return new TypeToken<BaseResp<AtGroupUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The base map comes first, then groupid and searchkey in insertion order.
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("searchkey", searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/atGroupUserList.tio_x";
    }
}
