package com.oblaria.httpclient.model.response;

/**
 * A group with its settings, and the signed-in user's membership of it.
 */
public class GroupInfoResp {
    public Group group;
    public GroupUser groupuser;

    /** Each flag is 1 for on. */
    public static class Group {
        public int id;
        public String name;
        public int joinnum;
        public int joinmode;
        /** 1: joining needs verification. */
        public int applyflag;
        /** 1: the whole group is muted. */
        public int forbiddenflag;
        public int friendflag;
        public int atflag;
        public int memberflag;
        public int roleflag;
        public int leavenoticeflag;
        public int nickflag;
        public int screenshotflag;

        public boolean isJoinVerify() {
            return applyflag == 1;
        }

        public boolean isMuteAll() {
            return forbiddenflag == 1;
        }
    }

    public static class GroupUser {
        public int uid;
        /** 1 owner, 2 member, 3 manager. */
        public int grouprole;
    }
}
