/*
 * Packs mid, aid and a reject flag into string parameters for the dealGroupApply path and declares
 * an untyped BaseResp<Object> as the reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DealGroupApplyReq extends BaseReq<Object> {

    private final String mid;
    //群加入申请ID
    private final String aid;
    //是否拒绝
    private final boolean reject;

    public DealGroupApplyReq(String mid, String aid, boolean reject) {
        this.mid = mid;
        this.aid = aid;
        this.reject = reject;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from a new map instead of super.getParams(), so the map returned here holds only
        // these three keys.
        TmdMap<String, String> params = TmdMap.newStringMap();
        params.append("aid", aid);
        params.append("mid", mid);
        // String.valueOf turns the flag into "true" or "false", because the map holds only
        // strings; reject=false is sent as the text "false".
        params.append("reject", String.valueOf(reject));
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/dealGroupApply.tio_x";
    }
}
