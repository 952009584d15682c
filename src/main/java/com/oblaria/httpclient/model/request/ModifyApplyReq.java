/*
 * Changes whether joining a group needs approval. The constructor turns its boolean into the
 * server's mode code, and getParams adds the mode and group id to the base class's map.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyApplyReq extends BaseReq<String> {
    //mode	String	申请加入群聊的模式[1: 需要验证, 2: 不需要验证]
    //groupid	String	群id

    private String mode;
    private String groupid;

    public ModifyApplyReq(boolean mode, String groupid) {
        // true maps to "1" (verification required) and false maps to "2" (no verification), so new
        // ModifyApplyReq(true, id) sends mode=1.
        this.mode = mode?"1":"2";
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("mode", mode);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/modifyApply.tio_x";
    }


}
