/*
 * Sends one groupid to the managerUser path and declares BaseResp<GroupMgrMsgResp> as the reply
 * type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupMgrMsgReq extends BaseReq<GroupMgrMsgResp> {

    private final String groupid;

    public GroupMgrMsgReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getRespType() {
        // The anonymous TypeToken subclass keeps GroupMgrMsgResp as the generic argument at
        // runtime, which a plain class literal would lose to erasure.
        return new TypeToken<BaseResp<GroupMgrMsgResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from a new map, so the result holds only groupid.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("groupid",groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/managerUser.tio_x";
    }
}
