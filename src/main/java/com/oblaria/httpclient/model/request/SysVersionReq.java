/*
 * Queries version information for the version string given by the caller. It is added to the base
 * parameters, and the reply is parsed into SysVersionResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.SysVersionResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//版本接口请求类,用于网络请求
public class SysVersionReq extends BaseReq<SysVersionResp> {

    private String version;

    public SysVersionReq(String version) {
        this.version = version;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SysVersionResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        final TmdMap<String, String> params = super.getParams();
        // The version string is passed through unchanged; comparing or parsing it is left to the
        // server and the response.
        params.put("version", version);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/sys/version.tio_x";
    }
}
