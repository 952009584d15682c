/*
 * Builds the call that lets members see, or stops them seeing, a group's member list, sending
 * memberflag and groupid as form fields.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Controls whether members may see the group's member list.
 */
public class ModifyMemberFlagReq extends BaseReq<Object> {
    //memberflag	String	是否允许成员查看群成员[0:否, 1:是]
    //groupid	String	群id
    private final String memberflag;
    private final String groupid;

    public ModifyMemberFlagReq(String memberflag, String groupid) {
        this.memberflag = memberflag;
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
        // memberflag is sent as the text "0" or "1", because every value in the map is a String.
        params.add("memberflag", memberflag);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyMemberflag.tio_x";
    }
}
