package com.oblaria.httpclient.model.response;

/**
 * The limits on creating a group.
 */
public class CreateGroupLimitResp {
}
