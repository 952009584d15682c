package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

/**
 * The signed-in user's friends who are not yet members of a group, and so can be invited.
 */
public class ApplyGroupFdListResp extends ArrayList<ApplyGroupFdListResp.Friend> {
    public static class Friend {
        public int uid;
        public String nick;
        public String avatar;
        public String remarkname;
    }
}
