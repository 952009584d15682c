/*
 * Sends one group's nickname-display flag to the server: the constructor stores the flag and group
 * id, getParams appends both to the base class's parameters, and the reply is parsed as
 * BaseResp<Object> because no typed payload is read.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupNickReq extends BaseReq<Object> {

    //nickflag	String	是否显示群昵称标记[0:否, 1:是]
    //groupid	String	群id

    private final String groupid;
    private final String nickflag;

    /**
     * The flag comes first and the group id second. Swapping them still compiles but sends each
     * value under the wrong key.
     */
    public GroupNickReq(String nickflag, String groupid) {
        this.groupid = groupid;
        this.nickflag = nickflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("nickflag", nickflag);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyNickflag.tio_x";
    }
}
