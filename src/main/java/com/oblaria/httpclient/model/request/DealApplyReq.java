/*
 * Carries an applyid and a remarkname to the dealApply path and declares BaseResp<DealApplyResp>
 * as the reply type; the constructor stores both values, and getParams adds them to whatever
 * parameter map the base class returns.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.DealApplyResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DealApplyReq extends BaseReq<DealApplyResp> {
    private String applyid;
    private String remarkname;

    public DealApplyReq(String applyid, String remarkname) {
        this.applyid = applyid;
        this.remarkname = remarkname;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extending super.getParams() instead of starting a fresh map keeps any parameters BaseReq
        // contributes, with applyid and remarkname appended after them.
        TmdMap<String, String> params = super.getParams();
        params.append("applyid",applyid);
        params.append("remarkname",remarkname);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/dealApply.tio_x";
    }
}
