/*
 * Sets where phone-contact friends appear in a group's member list. It sends friendflag and the
 * group id on top of the base class's parameters and reads the reply as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyFriendFlagReq extends BaseReq<Object> {

    //friendflag	String	成员列表中是否优先显示手机好友的群成员[0:显示在最前面, 1:显示在最后面]
    //groupid	String	群id

    private final String friendflag;
    private final String groupid;

    /**
     * The flag string goes out unchecked. Per the field notes, "0" puts such members first and "1"
     * puts them last.
     */
    public ModifyFriendFlagReq(String friendflag, String groupid) {
        this.friendflag = friendflag;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("friendflag", friendflag);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyFriendFlag.tio_x";
    }

}
