/*
 * Removes a user from a group: the constructor takes the uid and then the group id, getParams
 * appends them in that order to the base class's map, and the reply is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LeaveGroupReq extends BaseReq<String> {

    //uid	String	用户uid
    //groupid	String	群id

    private String uid;
    private String groupid;

    public LeaveGroupReq(String uid,String groupid){
        this.uid = uid;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends the base class's map rather than starting from TmdMap.create(), so any base
        // parameters are sent as well.
        TmdMap<String, String> params = super.getParams();
        params.add("uid", uid);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/leaveGroup.tio_x";
    }
}
