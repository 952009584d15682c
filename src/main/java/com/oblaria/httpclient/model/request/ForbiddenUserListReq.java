/*
 * Sends pageNumber, groupid and searchkey to the forbiddenUserList path and declares
 * ForbiddenUserListResp as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ForbiddenUserListReq extends BaseReq<ForbiddenUserListResp> {

    private final String pageNumber;
    private final String groupid;
    private final String searchkey;

    /**
     * pageNumber arrives as a String, so a page number such as 2 must already be the text "2" when
     * passed in.
     */
    public ForbiddenUserListReq(String pageNumber, String groupid, String searchkey) {
        this.pageNumber = pageNumber;
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<ForbiddenUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Fresh map: the result holds just these three keys in the order shown.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("pageNumber",pageNumber);
        params.append("groupid",groupid);
        params.append("searchkey",searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/forbiddenUserList.tio_x";
    }
}
