package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Loads the app's configuration, as names and values. It sends no parameters of its own.
 */
public class SysConfigReq extends BaseReq<Map<String, Object>> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Map<String, Object>>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/sys/config.tio_x";
    }
}
