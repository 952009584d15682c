/*
 * Requests one page of a group's members, optionally filtered by a search key, and parses the
 * result into GroupUserListResp. getParams adds the page number, group id and search key to the
 * base class's map.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupUserListReq extends BaseReq<GroupUserListResp> {

    //pageNumber	String	页码
    //groupid	String	群id
   // searchkey	String	搜索关键字，可为空

    private final String pageNumber;
    private final String groupid;
    private final String searchkey;

    /**
     * Takes the group id first and the page number second, unlike the field order. A call like
     * ("g1", "2", "") asks for page 2 of group g1 with no filter.
     */
    public GroupUserListReq(String groupid, String pageNumber, String searchkey) {
        this.pageNumber = pageNumber;
        this.groupid = groupid;
        this.searchkey = searchkey;

    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("pageNumber", pageNumber);
        params.add("groupid", groupid);
        params.add("searchkey", searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupUserList.tio_x";
    }
}
