/*
 * Requests the list of IM servers and parses it into ImServerListResp. The request takes no caller
 * input.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ImServerListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ImServerReq extends BaseReq<ImServerListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ImServerListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The only parameter is the constant tio_site_from_android set to "1". The base class's
        // parameters are not included because the map is created fresh.
        TmdMap<String, String> params = TmdMap.create();
        params.add("tio_site_from_android", "1");
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/im/imserver.tio_x";
    }
}
