/*
 * Changes the user's nickname, sent as the nick parameter on top of the base parameters. The reply
 * data is typed Void, so only the response envelope matters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//修改用户昵称
public class UpdateNickReq extends BaseReq<Void> {

    private String nick;//用户昵称

    public UpdateNickReq(String nick) {
        this.nick = nick;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds on super.getParams(), so base parameters go out with nick, which is sent exactly
        // as given.
        final TmdMap<String, String> params = super.getParams();
        params.put("nick",nick);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateNick.tio_x";
    }
}
