/*
 * Asks whether the discovery page is on. No parameters are sent, and the reply data is a single
 * Boolean.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//发现页状态请求类,用于网络请求获取数据
public class TabDisCoverReq extends BaseReq<Boolean> {

    //获取Boolean数据类型
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Boolean>>() {
        }.getType();
    }

    //获取发现页状态请求路径
    @Override
    public String getPath() {
        return "/mytio/sys/discovery/status.tio_x";
    }

}
