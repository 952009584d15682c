/*
 * A count of muted members plus the members themselves, in the group member shape.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * A group's muted members.
 */
public class ForbiddenUserListResp {
    public int count;
    public List<GroupUserListResp.GroupMember> list;

    public int getCount() {
        return count;
    }
}
