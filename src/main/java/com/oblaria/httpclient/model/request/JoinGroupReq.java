/*
 * Builds the join-group call for one group and one or more users; its reply's data parses as a
 * plain String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Adds users to a group. uids is a comma-separated list.
 */
public class JoinGroupReq extends BaseReq<String> {
    //uids	String	用户uid,多个uid用逗号分隔
    //groupid	String	群id
    private final String uids;
    private final String groupid;

    public JoinGroupReq(String uids, String groupid) {
        this.uids = uids;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken keeps the String type argument that erasure would drop.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // uids goes as a single field, e.g. "12,34" for two users, rather than as repeated fields.
        params.add("uids", uids);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/joinGroup.tio_x";
    }
}
