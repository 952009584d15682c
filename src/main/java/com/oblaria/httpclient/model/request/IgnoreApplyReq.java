/*
 * Tells the server to ignore one friend application, identified by its record id, and reads the
 * reply as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IgnoreApplyReq extends BaseReq<Object> {

    //applyid	String	申请记录id

    private final String applyid;

    public IgnoreApplyReq(String applyid) {
        this.applyid = applyid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds a new map rather than calling super.getParams(), so applyid is the only parameter
        // sent with this request.
        TmdMap<String, String> params = TmdMap.create();
        params.add("applyid", applyid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/friend/ignoreApply.tio_x";
    }
}
