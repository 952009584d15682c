/*
 * Reports a screenshot in a chat, named by a chat mode and a business id. Both are added to the
 * base parameters, and the reply is read as an untyped BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//截屏请求类,用于网络请求
public class ScreenshotReq extends BaseReq<Object> {

    private final String chatmode;
    private final String bizid;

    public ScreenshotReq(String chatmode, String bizid) {
        this.chatmode = chatmode;
        this.bizid = bizid;
    }

    @Override
    public Type getResponseType() {
        // With Object as the data type, Gson uses its default mapping, so a JSON object in the
        // reply arrives as a map rather than a model class.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Keeps the base class's parameters and adds the two chat identifiers as given, with no
        // checks or conversion.
        final TmdMap<String, String> params = super.getParams();
        params.put("chatmode", chatmode);
        params.put("bizid", bizid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/sys/screenshot.tio_x";
    }
}
