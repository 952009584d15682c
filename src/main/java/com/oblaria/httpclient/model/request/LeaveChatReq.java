/*
 * Leaves the chat through leaveChat.tio_x with no parameters of its own. getParams is inherited
 * from the base class unchanged, and the reply is read as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LeaveChatReq extends BaseReq<String> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/leaveChat.tio_x";
    }
}
