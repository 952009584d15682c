/*
 * Requests one page from the gif list path, sending pageNumber and pageSize as strings and
 * declaring GifListResp as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GifListReq extends BaseReq<GifListResp> {
    private final String pageNumber;
    private final String pageSize;

    /**
     * Both paging values are Strings, so numbers must be formatted first, e.g. page 3 of size 20
     * becomes pageNumber "3" and pageSize "20".
     */
    public GifListReq(String pageNumber, String pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<GifListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts empty, not from super.getParams().
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("pageNumber",pageNumber);
        params.append("pageSize",pageSize);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/gif/list.tio_x";
    }
}
