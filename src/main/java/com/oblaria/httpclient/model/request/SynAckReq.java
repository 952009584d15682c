/*
 * Acknowledges a finished message sync by sending its sync id, on top of the base parameters, to
 * the sync ack endpoint. The reply data is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//消息同步成功确认类,用于网络请求
public class SynAckReq extends BaseReq<String> {

    private String synid;

    public SynAckReq(String synid) {
        this.synid = synid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Reuses super.getParams(), so base parameters are sent together with synid.
        final TmdMap<String, String> params = super.getParams();
        params.put("synid", synid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/syn/ack.tio_x";
    }
}
