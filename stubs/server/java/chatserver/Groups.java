// Stand-in for the chat server: groups, their settings, members and join applications.
package chatserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Groups {
    static final int PAGE_SIZE = 10;

    static void register(ChatServer server) {
        Data data = server.data;

        server.on("/mytio/chat/group.tio_x", call -> {
            Data.Group group = group(data, call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", group.id);
            info.put("name", group.name);
            info.put("joinnum", members(data, group.id).size());
            info.putAll(group.flags);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("group", info);
            Data.Member me = data.member(group.id, call.me().uid);
            if (me != null) resp.put("groupuser", Map.of("uid", me.uid, "grouprole", me.grouprole));
            return resp;
        });

        flag(server, "/mytio/chat/modifyApply.tio_x", "mode", "applyflag", false);
        flag(server, "/mytio/group/modifyAtflag.tio_x", "atflag", "atflag", false);
        flag(server, "/mytio/group/modifyJoinmode.tio_x", "joinmode", "joinmode", false);
        flag(server, "/mytio/group/modifyMemberflag.tio_x", "memberflag", "memberflag", false);
        flag(server, "/mytio/group/modifyLeavenoticeflag.tio_x", "leavenoticeflag", "leavenoticeflag", false);
        flag(server, "/mytio/group/modifyNickflag.tio_x", "nickflag", "nickflag", false);
        flag(server, "/mytio/group/modifyScreenshotflag.tio_x", "screenshotflag", "screenshotflag", false);
        flag(server, "/mytio/group/modifyFriendFlag.tio_x", "friendflag", "friendflag", true);
        flag(server, "/mytio/group/modifyRoleflag.tio_x", "roleflag", "roleflag", true);

        server.on("/mytio/chat/forbidden.tio_x", call -> {
            Data.Group group = group(data, call);
            boolean all = "3".equals(call.text("mode"));
            Data.Member me = all ? settings(data, group, call) : manager(data, group, call);
            boolean on = "1".equals(call.text("oper"));
            if (all) {
                group.flags.put("forbiddenflag", on ? 1 : 2);
            } else {
                member(data, group, me, call.number("uid")).forbidden = on;
            }
            return null;
        });

        server.on("/mytio/chat/forbiddenUserList.tio_x", call -> {
            Data.Group group = group(data, call);
            List<Object> muted = new ArrayList<>();
            for (Data.Member member : members(data, group.id))
                if (member.forbidden && matches(data, call, member.uid)) muted.add(row(data, call, member));
            return Map.of("count", muted.size(), "list", muted);
        });

        server.on("/mytio/chat/groupApplyList.tio_x", call -> {
            Data.Group group = group(data, call);
            manager(data, group, call);
            List<Object> list = new ArrayList<>();
            for (Data.GroupApply apply : data.groupApplies) {
                if (apply.groupid == group.id && apply.status == 1) {
                    Map<String, Object> row = Sys.user(data.user(apply.uid));
                    row.put("id", apply.id);
                    row.put("applymsg", apply.applymsg);
                    list.add(row);
                }
            }
            return Map.of("lastPage", lastPage(list, call), "list", page(list, call, PAGE_SIZE));
        });

        server.on("/mytio/chat/groupUserList.tio_x", call -> {
            Data.Group group = group(data, call);
            member(data, group, call.me());
            List<Object> list = new ArrayList<>();
            for (Data.Member member : members(data, group.id))
                if (matches(data, call, member.uid)) list.add(row(data, call, member));
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("firstPage", Math.max(1, call.number("pageNumber")) == 1);
            resp.put("lastPage", lastPage(list, call));
            resp.put("totalRow", list.size());
            resp.put("list", page(list, call, PAGE_SIZE));
            return resp;
        });

        server.on("/mytio/chat/atGroupUserList.tio_x", call -> {
            Data.Group group = group(data, call);
            member(data, group, call.me());
            List<Object> list = new ArrayList<>();
            for (Data.Member member : members(data, group.id)) {
                if (member.uid != call.me().uid && matches(data, call, member.uid)) {
                    Map<String, Object> row = row(data, call, member);
                    row.put("srcnick", row.remove("nick"));
                    list.add(row);
                }
            }
            return Map.of("list", list);
        });

        server.on("/mytio/chat/kickGroup.tio_x", call -> {
            Data.Group group = group(data, call);
            Data.Member me = manager(data, group, call);
            List<Data.Member> kicked = new ArrayList<>();
            for (int uid : uids(call)) kicked.add(member(data, group, me, uid));
            data.members.removeAll(kicked);
            return call.text("uids");
        });

        server.on("/mytio/group/manager.tio_x", call -> {
            Data.Group group = group(data, call);
            Data.Member me = member(data, group, call.me());
            if (me.grouprole != 1) throw new ChatServer.Refusal("只有群主可以设置管理员");
            int role = call.number("grouprole");
            if (role != 2 && role != 3) throw new ChatServer.Refusal("参数错误: grouprole");
            member(data, group, me, call.number("uid")).grouprole = role;
            return null;
        });

        server.on("/mytio/chat/applyGroupFdList.tio_x", call -> {
            Data.Group group = group(data, call);
            List<Object> list = new ArrayList<>();
            for (Data.Friend friend : friends(data, call))
                if (data.member(group.id, friend.fuid) == null) list.add(Friends.row(data, friend));
            return list;
        });

        server.on("/mytio/chat/joinGroup.tio_x", call -> {
            Data.Group group = group(data, call);
            Data.Member me = member(data, group, call.me());
            if (me.grouprole == 2 && group.flags.getOrDefault("joinmode", 0) != 1)
                throw new ChatServer.Refusal("只有群主和管理员可以邀请成员");
            List<Integer> uids = uids(call);
            for (int uid : uids) {
                if (data.friend(me.uid, uid) == null) throw new ChatServer.Refusal("只能邀请好友入群");
                if (data.member(group.id, uid) != null) throw new ChatServer.Refusal("已是群成员");
            }
            for (int uid : uids) add(data, group.id, uid, 2);
            return String.valueOf(uids.size());
        });

        server.on("/mytio/chat/createGroupLimit.tio_x", call -> {
            call.me();
            return Map.of("limit", data.createGroupLimit);
        });

        server.on("/mytio/chat/createGroup.tio_x", call -> {
            Data.User me = call.me();
            if (call.text("name").isEmpty()) throw new ChatServer.Refusal("群名称不能为空");
            Data.Group group = new Data.Group();
            for (Data.Group other : data.groups) group.id = Math.max(group.id, other.id);
            group.id++;
            group.name = call.text("name");
            group.intro = call.text("intro");
            group.flags.put("applyflag", 2);
            group.flags.put("forbiddenflag", 2);
            data.groups.add(group);
            add(data, group.id, me.uid, 1);
            return Map.of("groupid", group.id, "name", group.name);
        });

        server.on("/mytio/chat/mailList.tio_x", call -> {
            String mode = call.text("mode");
            if ("1".equals(mode)) {
                List<Object> list = new ArrayList<>();
                for (Data.Friend friend : friends(data, call)) list.add(Friends.row(data, friend));
                return Map.of("fd", list);
            }
            if (!"2".equals(mode)) throw new ChatServer.Refusal("参数错误: mode");
            List<Object> list = new ArrayList<>();
            for (Data.Member member : data.members) {
                Data.Group group = data.group(member.groupid);
                if (member.uid == call.me().uid && group.name.contains(call.text("searchkey"))) {
                    list.add(Map.of("groupid", group.id, "name", group.name, "joinnum", members(data, group.id).size()));
                }
            }
            return Map.of("group", list);
        });
    }

    /** An endpoint that sets one of a group's flags: owner and managers, or the owner alone. */
    private static void flag(ChatServer server, String path, String param, String flag, boolean ownerOnly) {
        server.on(path, call -> {
            Data.Group group = group(server.data, call);
            Data.Member me = settings(server.data, group, call);
            if (ownerOnly && me.grouprole != 1) throw new ChatServer.Refusal("只有群主可以修改");
            int value = call.number(param);
            if (value < 0 || value > 2) throw new ChatServer.Refusal("参数错误: " + param);
            group.flags.put(flag, value);
            return null;
        });
    }

    private static Data.Group group(Data data, ChatServer.Call call) throws ChatServer.Refusal {
        Data.Group group = data.group(call.number("groupid"));
        if (group == null) throw new ChatServer.Refusal("群不存在");
        return group;
    }

    private static Data.Member member(Data data, Data.Group group, Data.User user) throws ChatServer.Refusal {
        Data.Member member = data.member(group.id, user.uid);
        if (member == null) throw new ChatServer.Refusal("你不是群成员");
        return member;
    }

    /** The caller, who must be the group's owner or a manager. */
    private static Data.Member manager(Data data, Data.Group group, ChatServer.Call call) throws ChatServer.Refusal {
        Data.Member me = member(data, group, call.me());
        if (me.grouprole == 2) throw new ChatServer.Refusal("没有权限");
        return me;
    }

    /** The caller, who may change the group's settings: the owner, or a manager while roleflag is on. */
    private static Data.Member settings(Data data, Data.Group group, ChatServer.Call call) throws ChatServer.Refusal {
        Data.Member me = manager(data, group, call);
        if (me.grouprole == 3 && group.flags.getOrDefault("roleflag", 0) != 1) throw new ChatServer.Refusal("没有权限");
        return me;
    }

    /** A member that me may manage: not the owner, and for a manager not another manager. */
    private static Data.Member member(Data data, Data.Group group, Data.Member me, int uid) throws ChatServer.Refusal {
        Data.Member member = data.member(group.id, uid);
        if (member == null) throw new ChatServer.Refusal("该用户不是群成员");
        if (member.grouprole == 1 || (member.grouprole == 3 && me.grouprole != 1))
            throw new ChatServer.Refusal("没有权限");
        return member;
    }

    /** A group's members: the owner, the managers, then the others. */
    static List<Data.Member> members(Data data, int groupid) {
        List<Data.Member> list = new ArrayList<>();
        for (int role : new int[]{1, 3, 2})
            for (Data.Member member : data.members)
                if (member.groupid == groupid && member.grouprole == role) list.add(member);
        return list;
    }

    private static void add(Data data, int groupid, int uid, int role) {
        Data.Member member = new Data.Member();
        member.groupid = groupid;
        member.uid = uid;
        member.grouprole = role;
        data.members.add(member);
    }

    private static List<Data.Friend> friends(Data data, ChatServer.Call call) throws ChatServer.Refusal {
        List<Data.Friend> list = new ArrayList<>();
        for (Data.Friend friend : data.friends)
            if (friend.uid == call.me().uid && matches(data, call, friend.fuid)) list.add(friend);
        return list;
    }

    /** Whether the user's nick, or the caller's remark name for them, contains the search key. */
    private static boolean matches(Data data, ChatServer.Call call, int uid) throws ChatServer.Refusal {
        String key = call.text("searchkey");
        Data.Friend friend = data.friend(call.me().uid, uid);
        return data.user(uid).nick.contains(key) || (friend != null && friend.remarkname != null && friend.remarkname.contains(key));
    }

    private static Map<String, Object> row(Data data, ChatServer.Call call, Data.Member member) throws ChatServer.Refusal {
        Data.Friend friend = data.friend(call.me().uid, member.uid);
        Map<String, Object> row = Sys.user(data.user(member.uid));
        row.put("grouprole", member.grouprole);
        if (friend != null && friend.remarkname != null) row.put("remarkname", friend.remarkname);
        return row;
    }

    /** The call's page (pageNumber, from 1) of list, size a page. */
    static <T> List<T> page(List<T> list, ChatServer.Call call, int size) throws ChatServer.Refusal {
        int from = (Math.max(1, call.number("pageNumber")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** Whether the call's page (pageNumber, from 1) is the last page of list. */
    private static boolean lastPage(List<?> list, ChatServer.Call call) throws ChatServer.Refusal {
        return Math.max(1, call.number("pageNumber")) * PAGE_SIZE >= list.size();
    }

    private static List<Integer> uids(ChatServer.Call call) throws ChatServer.Refusal {
        List<Integer> uids = new ArrayList<>();
        try {
            for (String uid : call.text("uids").split(",")) uids.add(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            throw new ChatServer.Refusal("参数错误: uids");
        }
        return uids;
    }
}
