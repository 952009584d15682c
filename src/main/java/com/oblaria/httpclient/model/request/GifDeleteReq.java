/*
 * Sends one ids string to the gif del path and expects a Boolean as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GifDeleteReq extends BaseReq<Boolean> {
    /**
     * A single String travels as the ids value unchanged; nothing here joins, splits or validates
     * it.
     */
    private final String ids;

    public GifDeleteReq(String ids) {
        this.ids = ids;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Boolean>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Fresh map, so only ids is returned.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("ids",ids);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/gif/del.tio_x";
    }
}
