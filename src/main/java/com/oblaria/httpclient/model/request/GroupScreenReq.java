/*
 * Sends one group's screenshot permission to the server: the constructor keeps the flag and group
 * id, getParams adds both to the base class's parameter map, and the reply is read as
 * BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupScreenReq extends BaseReq<Object> {

    //screenshotflag	String	是否允许截屏[0:禁止, 1:允许]
   // groupid	String	群id

    private final String groupid;
    private final String screenshotflag;

    /**
     * Both arguments are Strings with the flag first, so the compiler cannot catch a swapped call.
     * The flag is passed through as given, for example "0" to forbid screenshots.
     */
    public GroupScreenReq(String screenshotflag, String groupid) {
        this.groupid = groupid;
        this.screenshotflag = screenshotflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("screenshotflag", screenshotflag);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyScreenshotflag.tio_x";
    }
}
