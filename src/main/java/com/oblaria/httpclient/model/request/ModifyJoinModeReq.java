/*
 * Builds the call that switches member invites on or off for one group, sending joinmode and
 * groupid as form fields.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Controls whether members may invite their friends into a group.
 */
public class ModifyJoinModeReq extends BaseReq<Object> {
    //joinmode	String	是否允许成员邀请好友入群[0:否, 1:是]
    //groupid	String	群id
    private final String joinmode;
    private final String groupid;

    public ModifyJoinModeReq(String joinmode, String groupid) {
        this.joinmode = joinmode;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // With Object as the data type, the reply's data parses whatever its JSON shape is.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // joinmode is sent as the text "0" or "1", because every value in the map is a String.
        params.add("joinmode", joinmode);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyJoinmode.tio_x";
    }
}
