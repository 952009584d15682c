/*
 * Asks for chat messages to sync from a given sync time. The time is added to the base parameters,
 * and the reply is parsed into SynChatResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.SynChatResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//同步聊天消息请求类,用于网络请求
public class SynChatReq extends BaseReq<SynChatResp> {

    /**
     * Kept as a string and sent unchanged; its format is whatever the caller passes in.
     */
    private final String syntime;

    public SynChatReq(String syntime) {
        this.syntime = syntime;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SynChatResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds on super.getParams() and adds only syntime.
        final TmdMap<String, String> params = super.getParams();
        params.put("syntime", syntime);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/syn/chat.tio_x";
    }
}
