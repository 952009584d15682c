/*
 * Fetches the discovery page entries and adds no parameters of its own. The reply type wraps a
 * List of TabDisCoverListResp, so the data comes back as an ordered list.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

//发现页列表请求类,用于网络请求获取数据
public class TabDisCoverListReq extends BaseReq<List<TabDisCoverListResp>> {

    //获取TabDisCoverListResp列表数据类型
    @Override
    public Type getResponseType() {
        // The TypeToken captures the list's element type, which lets Gson create
        // TabDisCoverListResp items instead of generic maps.
        return new TypeToken<BaseResp<List<TabDisCoverListResp>>>() {
        }.getType();
    }

    //获取发现页列表请求路径
    @Override
    public String getPath() {
        return "/mytio/sys/discovery/list.tio_x";
    }

}
