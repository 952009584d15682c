package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * One page of a group's members, and the group's member count.
 */
public class GroupUserListResp {
    public boolean firstPage;
    public boolean lastPage;
    public int totalRow;
    public List<GroupMember> list;

    public static class GroupMember {
        public int uid;
        public String nick;
        public String avatar;
        public String remarkname;
        /** 1 owner, 2 member, 3 manager. */
        public int grouprole;
    }
}
