/*
 * Asks the server to resend one batch-send record, identified by its id, and expects a BaseResp
 * whose data is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class GroupSendAgainReq extends BaseReq<String> {

    //id	String	记录id

    private String id;

    public GroupSendAgainReq(String id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    /**
     * Returns the base class's file map unchanged, so this request attaches no file of its own.
     */
    @Override
    public TmdMap<String, File> getFileParams() {
        return super.getFileParams();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from a new map instead of super.getParams(), so only the id is sent and nothing
        // the base class would add.
        TmdMap<String, String> params = TmdMap.create();
        params.add("id", id);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/again.tio_x";
    }


}
