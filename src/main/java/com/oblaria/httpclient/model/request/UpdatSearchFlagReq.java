/*
 * Sets whether other users may find the current user in search. The boolean from the constructor
 * becomes a string code that is added to the base parameters, and the reply data is typed Void.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//设置是否允许被搜索
public class UpdatSearchFlagReq extends BaseReq<Void> {

    private String searchflag;//是否允许被搜索到当前用户, 1允许、2不允许

    public UpdatSearchFlagReq(boolean flag) {
        // true maps to "1" and false to "2"; for example, new UpdatSearchFlagReq(false) sends
        // searchflag=2. A primitive boolean means the value is never null.
        searchflag = flag ? "1" : "2";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        final TmdMap<String, String> params = super.getParams();
        params.put("searchflag",searchflag);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/updatSearchFlag.tio_x";
    }
}
