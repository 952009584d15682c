/*
 * Requests deviceList with no added parameters; reply data is typed as a List of DeviceListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.DeviceListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DeviceListReq extends BaseReq<List<DeviceListResp>> {

    @Override
    public Type getRespType() {
        // The nested TypeToken keeps the List element type, so each entry is typed as
        // DeviceListResp.
        return new TypeToken<BaseResp<List<DeviceListResp>>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/user/deviceList.tio_x";
    }
}
