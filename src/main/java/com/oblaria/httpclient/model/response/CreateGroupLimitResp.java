package com.oblaria.httpclient.model.response;

/**
 * The limits on creating a group.
 */
public class CreateGroupLimitResp {
    /** The most friends that can be picked into a new group. */
    public int limit;
}
