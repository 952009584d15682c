/*
 * Sends groupid and pageNumber to the groupApplyList path, on top of the inherited parameters, and
 * declares GroupApplyListResp as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupApplyListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupApplyListReq extends BaseReq<GroupApplyListResp> {

    private final String groupid;
    private final String pageNumber;

    /**
     * pageNumber is text, so a page such as 2 is passed as "2".
     */
    public GroupApplyListReq(String groupid, String pageNumber) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<GroupApplyListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends super.getParams(), so base parameters come first, then groupid and pageNumber.
        TmdMap<String, String> params = super.getParams();
        params.append("groupid",groupid);
        params.append("pageNumber",pageNumber);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupApplyList.tio_x";
    }
}
