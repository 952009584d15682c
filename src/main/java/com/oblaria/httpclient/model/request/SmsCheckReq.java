/*
 * Verifies an SMS code for a business type and mobile number. The three values are sent as string
 * parameters in a fresh map, and the reply data is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//验证手机验证码请求类,用于网络请求
public class SmsCheckReq extends BaseReq<String> {

    private final String biztype;
    private final String code;
    private final String mobile;

    /**
     * The argument order is biztype, mobile, code, which differs from the order of the fields and
     * of the puts; swapping the last two would send the phone number as the code.
     */
    public SmsCheckReq(String biztype, String mobile, String code) {
        this.biztype = biztype;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.put("biztype", biztype);
        params.put("code", code);
        params.put("mobile", mobile);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/sms/check.tio_x";
    }
}
