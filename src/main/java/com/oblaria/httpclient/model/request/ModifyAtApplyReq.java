/*
 * Sets whether members of a group may mention everyone. atflag and the group id are stored as
 * given and appended to the base class's parameters, and the reply is parsed as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyAtApplyReq extends BaseReq<Object> {

    //atflag	String	修改@所有人权限[0:不允许@所有人, 1:允许@所有人]
    //groupid	String	群id

    private final String atflag;
    private final String groupid;

    /**
     * Unlike ModifyApplyReq, this takes the flag as a ready-made string, so the caller supplies
     * the code, such as "1" to allow it. Nothing here checks the value.
     */
    public ModifyAtApplyReq(String atflag, String groupid) {
        this.atflag = atflag;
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
        params.add("atflag", atflag);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyAtflag.tio_x";
    }
}
