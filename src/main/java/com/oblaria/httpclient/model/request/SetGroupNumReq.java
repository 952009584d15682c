/*
 * Changes a group's number. The group id, the new number and a number flag are added as three
 * string parameters to the base set, and the reply data is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//设置群号请求类,用于网络请求
public class SetGroupNumReq extends BaseReq<String> {

    private final String groupid;
    private final String groupno;
    /**
     * Sent exactly as passed to the constructor; this class neither validates nor converts it, so
     * callers must supply the form the server expects.
     */
    private final String groupnoflag;

    public SetGroupNumReq(String groupid, String groupno, String groupnoflag) {
        this.groupid = groupid;
        this.groupno = groupno;
        this.groupnoflag = groupnoflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds on super.getParams(), so any base parameters travel with the three group values.
        final TmdMap<String, String> params = super.getParams();
        params.put("groupid", groupid);
        params.put("groupno", groupno);
        params.put("groupnoflag", groupnoflag);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyGroupno.tio_x";
    }
}
