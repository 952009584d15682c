/*
 * Sends a single aid to the groupApplyInfo path and declares GroupApplyInfoResp as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupApplyInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupApplyInfoReq extends BaseReq<GroupApplyInfoResp> {

    private final String aid;

    /**
     * aid is stored unchanged; empty or null values are not rejected here.
     */
    public GroupApplyInfoReq(String aid) {

        this.aid = aid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<GroupApplyInfoResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Only aid is placed in the returned map, since it starts from a new map instead of the
        // inherited one.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("aid",aid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupApplyInfo.tio_x";
    }
}
