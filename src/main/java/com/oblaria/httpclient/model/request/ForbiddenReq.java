/*
 * Carries five string values, mode, duration, uid, groupid and oper, to the forbidden path and
 * declares ForbiddenResp as the reply data; every value, duration included, is passed as text with
 * no conversion or checks here.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ForbiddenReq extends BaseReq<ForbiddenResp> {


    private final String mode;
    private final String duration;
    private final String uid;
    private final String groupid;
    private final String oper;

    /**
     * Values are stored in the order received; callers must keep the mode, duration, uid, groupid,
     * oper sequence, since all five are Strings and the compiler cannot catch a swap.
     */
    public ForbiddenReq(String mode, String duration, String uid, String groupid, String oper) {
        this.mode = mode;
        this.duration = duration;
        this.uid = uid;
        this.groupid = groupid;
        this.oper = oper;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<ForbiddenResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("mode",mode);
        params.append("duration",duration);
        params.append("uid",uid);
        params.append("groupid",groupid);
        params.append("oper",oper);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/forbidden.tio_x";
    }
}
