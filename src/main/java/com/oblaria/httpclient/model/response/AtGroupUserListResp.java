package com.oblaria.httpclient.model.response;

/**
 * Group members that can be @-mentioned.
 */
public class AtGroupUserListResp {
    public java.util.List<List> list;

    public static class List {
        public int uid;
        public String avatar;
        public String remarkname;
        public String srcnick;
    }
}
