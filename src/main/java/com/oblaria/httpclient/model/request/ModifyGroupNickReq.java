/*
 * Sets a group nickname for one group: the constructor stores the group id and nickname, getParams
 * appends them to the base class's map, and the reply is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyGroupNickReq extends BaseReq<String> {

    //groupid	String	群id
   // nick	String	群昵称

    private String groupid;
    private String nick;

    /**
     * The group id comes first and the nickname second, the same order in which getParams sends
     * them.
     */
    public ModifyGroupNickReq(String groupid, String nick) {
        this.groupid = groupid;
        this.nick = nick;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("nick", nick);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/modifyGroupNick.tio_x";
    }

}
