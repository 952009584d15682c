/*
 * Sends one id, appended to the base parameter map, to the deviceDel path; the reply type is
 * declared with Void, so no data type is expected back.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeleteDeviceReq extends BaseReq<Void> {
    private String id;

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    public DeleteDeviceReq(String id) {
        this.id = id;

    }

    @Override
    public TmdMap<String, String> getParams() {
        // Keeps the inherited parameters and adds id after them.
        TmdMap<String, String> params = super.getParams();
        params.append("id", id);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/deviceDel.tio_x";
    }
}
