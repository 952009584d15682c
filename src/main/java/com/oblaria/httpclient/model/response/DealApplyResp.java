package com.oblaria.httpclient.model.response;

/**
 * The new friend, after a friend application was accepted.
 */
public class DealApplyResp {
    public int uid;
    public String nick;
    public String remarkname;
}
