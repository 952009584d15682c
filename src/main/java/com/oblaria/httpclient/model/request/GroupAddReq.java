/*
 * Sends groupid, applymsg and groupno to the applyJoinGroup path and declares the reply data as a
 * String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupAddReq  extends BaseReq<String> {
    /**
     * The fields are not final, but nothing in this class changes them after the constructor.
     */
    private String groupid;
    private String applymsg;
    private String groupno;

    public GroupAddReq(String groupid, String applymsg, String groupno) {
        this.groupid = groupid;
        this.applymsg = applymsg;
        this.groupno = groupno;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map is used, so the result carries only groupid, applymsg and groupno, in that
        // order.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("groupid",groupid);
        params.append("applymsg",applymsg);
        params.append("groupno",groupno);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/applyJoinGroup.tio_x";
    }
}
