/*
 * Sends groupid and leavenoticeflag, added to the inherited parameters, to the
 * modifyLeavenoticeflag path, declaring an untyped BaseResp<Object> as the reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupLeaveReq extends BaseReq<Object> {
    private final String groupid;
    private final String leavenoticeflag;

    /**
     * Argument order: leavenoticeflag comes first and groupid second, the reverse of how they are
     * appended, and both are Strings, so a swap is not caught by the compiler.
     */
    public GroupLeaveReq(String leavenoticeflag, String groupid) {
        this.groupid = groupid;
        this.leavenoticeflag = leavenoticeflag;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.append("groupid",groupid);
        params.append("leavenoticeflag",leavenoticeflag);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyLeavenoticeflag.tio_x";
    }
}
