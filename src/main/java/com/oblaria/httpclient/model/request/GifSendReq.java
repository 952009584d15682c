/*
 * Sends gifid, chatlinkid and rmid to the chat gif send path, with a Boolean as the expected reply
 * data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GifSendReq  extends BaseReq<Boolean> {

    private final String gifid;
    private final String chatlinkid;
    private final String rmid;

    /**
     * All three values are final and set once here, so changing any of them means building a new
     * request.
     */
    public GifSendReq(String gifid, String chatlinkid, String rmid) {
        this.gifid = gifid;
        this.chatlinkid = chatlinkid;
        this.rmid = rmid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Boolean>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds a new map holding exactly these three keys, leaving out any base parameters.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("gifid",gifid);
        params.append("chatlinkid",chatlinkid);
        params.append("rmid",rmid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/gif/send.tio_x";
    }
}
