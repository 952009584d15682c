/*
 * Sends userflag and groupid, appended to the inherited parameters, to the group path and declares
 * GroupInfoResp as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupInfoReq extends BaseReq<GroupInfoResp> {

    private final String userflag;
    private final String groupid;

    /**
     * Constructor takes userflag before groupid; both are Strings, so swapping them compiles and
     * only shows up in the request.
     */
    public GroupInfoReq(String userflag, String groupid) {
        this.userflag = userflag;
        this.groupid = groupid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Appends in the order userflag, groupid after the base entries.
        TmdMap<String, String> params = super.getParams();
        params.append("userflag",userflag);
        params.append("groupid",groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/group.tio_x";
    }
}
