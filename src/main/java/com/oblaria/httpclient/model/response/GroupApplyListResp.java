/*
 * One page of join applications. lastPage marks the final page, and each entry names the applicant
 * and their message.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * One page of a group's join applications.
 */
public class GroupApplyListResp {
    public boolean lastPage;
    public List<GroupApply> list;

    public static class GroupApply {
        public int id;
        public int uid;
        public String nick;
        public String avatar;
        public String applymsg;
    }
}
