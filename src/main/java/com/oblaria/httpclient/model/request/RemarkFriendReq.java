/*
 * Requests the full list of friends who have remarks. It adds no parameters of its own, names the
 * remarked-friends endpoint, and gives Gson the reply type BaseResp wrapping RemarkFriendListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.RemarkFriendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//全部备注好友列表信息请求类,用于网络请求
public class RemarkFriendReq extends BaseReq<RemarkFriendListResp> {
    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResp<RemarkFriendListResp> at runtime, which erasure would drop, so Gson can build
        // the nested data object.
        return new TypeToken<BaseResp<RemarkFriendListResp>>() {
        }.getType();
    }
    @Override
    public String getPath() {
        return "/mytio/chat/remarkedFriends.tio_x";
    }
}
