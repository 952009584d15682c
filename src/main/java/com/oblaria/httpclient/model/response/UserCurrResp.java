/*
 * Holds a user's uid, nick and avatar as plain public fields.
 */
package com.oblaria.httpclient.model.response;

/**
 * The signed-in user.
 */
public class UserCurrResp {
    public int uid;
    public String nick;
    public String avatar;
}
