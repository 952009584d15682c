package com.oblaria.httpclient.model.response;

/**
 * A user the server registered and signed in.
 */
public class AutoRegisterLoginResp {
    public int uid;
    public String nick;
    public String token;
}
