/*
 * Loads the contact list in either contact or group mode, filtered by a search key, and parses the
 * result into MailListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.MailListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MailListReq extends BaseReq<MailListResp> {
    //mode	String	通讯录界面展示类型[0:可用联系人模式, 1:可用群组模式]
    //searchkey	String	搜索关键字

    private final String mode;
    private final String searchkey;

    public MailListReq(String mode, String searchkey) {
        this.mode = mode;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MailListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from a new map, so only mode and searchkey are sent. For example, ("1", "")
        // requests group mode with an empty search key.
        TmdMap<String, String> params = TmdMap.create();
        params.add("mode", mode);
        params.add("searchkey", searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/mailList.tio_x";
    }

}
