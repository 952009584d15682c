/*
 * Starts password retrieval for one login name, sent as the loginname parameter. The data part of
 * the reply is typed Void, so no payload is read from it.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//找回密码接口请求类,用于网络请求
public class RetrievePwdReq extends BaseReq<Void> {

    private String loginname;

    public RetrievePwdReq(String loginname) {
        this.loginname = loginname;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Uses a fresh map rather than the base class's parameters, so loginname is the only entry
        // this request contributes.
        TmdMap<String, String> params = TmdMap.create();
        params.put("loginname", loginname);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/register/retrievePwd.tio_x";
    }
}
