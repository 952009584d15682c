/*
 * Builds the call that lets managers change a group's settings or stops them, sending roleflag and
 * groupid as form fields.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Controls whether managers may change the group's settings.
 */
public class ModifyRoleFlagReq extends BaseReq<Object> {
    //roleflag	String	是否允许管理员修改群设置[0:否, 1:是]
    //groupid	String	群id
    private final String roleflag;
    private final String groupid;

    public ModifyRoleFlagReq(String roleflag, String groupid) {
        this.roleflag = roleflag;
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
        // roleflag is sent as the text "0" or "1", because every value in the map is a String.
        params.add("roleflag", roleflag);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyRoleflag.tio_x";
    }
}
