package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * The signed-in user's contacts: friends (fd) or groups (group), by the request's mode.
 */
public class MailListResp {
    public List<Friend> fd;
    public List<Group> group;

    public static class Friend {
        public int uid;
        public String nick;
        public String avatar;
        public String remarkname;
    }

    public static class Group {
        public int groupid;
        public String name;
        public String avatar;
        public int joinnum;
    }
}
