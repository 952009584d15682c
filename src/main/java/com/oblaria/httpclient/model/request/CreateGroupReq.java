/*
 * Builds the create-group call. The name and intro go as form fields, and the reply parses to the
 * new group's id and name.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Creates a group with the signed-in user as its owner.
 */
public class CreateGroupReq extends BaseReq<CreateGroupResp> {
    //name	String	群名称
    //intro	String	群简介
    private final String name;
    private final String intro;

    public CreateGroupReq(String name, String intro) {
        this.name = name;
        this.intro = intro;
    }

    @Override
    public Type getResponseType() {
        // TypeToken keeps BaseResp<CreateGroupResp> whole at runtime so the parser can fill the
        // group's data.
        return new TypeToken<BaseResp<CreateGroupResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The base fields come first, then name and intro, both sent as given.
        TmdMap<String, String> params = super.getParams();
        params.add("name", name);
        params.add("intro", intro);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/createGroup.tio_x";
    }
}
