/*
 * Deletes one batch-send record by its id, and the reply is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupSendDeleteReq  extends BaseReq<String> {
    //id	String	记录id
    private final String id;

    public GroupSendDeleteReq(String id){
        this.id =id;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument String at runtime, so Gson
        // can parse the data field despite erasure.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Built from a fresh TmdMap rather than the base class's map, so id is the only parameter
        // this request sends.
        TmdMap<String, String> params = TmdMap.create();
        params.add("id", id);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/del.tio_x";
    }

}
