/*
 * Removes one or more members from a group. It sends the uids, the group id and a delete-messages
 * flag on top of the base class's parameters, and the reply is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class KickGroupReq extends BaseReq<String> {

   // uids	String	群成员uid,多个uid用逗号分隔
   // groupid	String	群id
   // delMsg	String	是否删除聊天记录[true:删除, false:不删除]

    private String uids;
    private String groupid;
    private String delMsg;

    public KickGroupReq(String uids, String groupid, boolean delMsg) {
        this.uids = uids;
        this.groupid = groupid;
        // String.valueOf turns the boolean into the literal "true" or "false", which is the form
        // the delMsg parameter uses.
        this.delMsg = String.valueOf(delMsg);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("uids", uids);
        params.add("groupid", groupid);
        params.add("delMsg", delMsg);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/kickGroup.tio_x";
    }


}
