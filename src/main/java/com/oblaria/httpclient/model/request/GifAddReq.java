/*
 * Sends chatmode and mid to the gif collect path and declares BaseResp<GifAddResp> as the reply
 * type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifAddResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GifAddReq  extends BaseReq<GifAddResp> {

    private String chatmode;
    private String mid;

    /**
     * Both values are kept as given; the constructor order chatmode then mid matches the order
     * they are appended.
     */
    public GifAddReq(String chatmode, String mid) {
        this.chatmode = chatmode;
        this.mid = mid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<GifAddResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Parameters extend the inherited map instead of replacing it.
        TmdMap<String, String> params = super.getParams();
        params.append("chatmode",chatmode);
        params.append("mid",mid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/gif/collect.tio_x";
    }
}
