package com.oblaria.httpclient.model.response;

/**
 * The group just created.
 */
public class CreateGroupResp {
    public int groupid;
    public String name;
}
