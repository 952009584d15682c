/*
 * Runs the server-side check that comes before an SMS is sent, for a business type and a mobile
 * number. Both are sent as string parameters, and the reply data is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//短信发送前校验请求类,用于网络请求
public class SmsBeforeCheckReq extends BaseReq<String> {

    private final String biztype;
    private final String mobile;

    public SmsBeforeCheckReq(String biztype, String mobile) {
        this.biztype = biztype;
        this.mobile = mobile;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create() instead of the base class's map, so only biztype and mobile
        // are put here.
        TmdMap<String, String> params = TmdMap.create();
        params.put("biztype", biztype);
        params.put("mobile", mobile);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/sms/beforeCheck.tio_x";
    }
}
