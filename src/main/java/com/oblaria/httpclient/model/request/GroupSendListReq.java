/*
 * Fetches one page of batch-send records, either the normal list or the recycle bin according to
 * the type code, and parses the reply into GroupSendListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupSendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupSendListReq extends BaseReq<GroupSendListResp> {

   // pageNumber	String	页码
    //type	String	类型[0:列表, 1:回收站]

    private final String pageNumber;
    private final String type;

    /**
     * The page number comes before the type, and both strings are passed through untouched. For
     * example, ("1", "1") asks for page 1 of the recycle bin.
     */
    public GroupSendListReq(String pageNumber,String type){
        this.pageNumber =pageNumber;
        this.type = type;
    }
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupSendListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Uses a fresh map, so only pageNumber and type are sent and the base class's parameters
        // are left out.
        TmdMap<String, String> params = TmdMap.create();
        params.add("pageNumber",pageNumber);
        params.add("type",type);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/list.tio_x";
    }
}
