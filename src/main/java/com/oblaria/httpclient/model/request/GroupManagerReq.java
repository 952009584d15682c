/*
 * Sends uid, groupid and grouprole to the group manager path and declares an untyped
 * BaseResp<Object> as the reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupManagerReq  extends BaseReq<Object> {

    private final String uid;
    private final String grouprole;
    private final String groupid;
    /**
     * Parameter order is uid, groupid, grouprole, which differs from the field declaration order;
     * the append order in getParams follows the constructor.
     */
    public GroupManagerReq(String uid, String groupid,String grouprole) {
        this.uid = uid;
        this.groupid=groupid;
        this.grouprole = grouprole;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // New map, so only these three keys are returned.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("uid",uid);
        params.append("groupid",groupid);
        params.append("grouprole",grouprole);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/manager.tio_x";
    }
}
