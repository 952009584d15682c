// Stand-in for the chat server: the friend endpoints.
package chatserver;

import java.util.LinkedHashMap;
import java.util.Map;

class Friends {
    static void register(ChatServer server) {
        Data data = server.data;

        server.on("/mytio/chat/dealApply.tio_x", call -> {
            Data.User me = call.me();
            int id = call.number("applyid");
            for (Data.FriendApply apply : data.friendApplies) {
                if (apply.id == id && apply.touid == me.uid && apply.status == 1) {
                    apply.status = 2;
                    Data.User from = data.user(apply.uid);
                    Data.Friend friend = addFriend(data, me.uid, from.uid, call.text("remarkname"));
                    addFriend(data, from.uid, me.uid, null);
                    Map<String, Object> resp = new LinkedHashMap<>();
                    resp.put("uid", from.uid);
                    resp.put("nick", from.nick);
                    resp.put("remarkname", friend.remarkname);
                    return resp;
                }
            }
            throw new ChatServer.Refusal("申请不存在或已处理");
        });

        server.on("/mytio/chat/delFriend.tio_x", call -> {
            Data.User me = call.me();
            int touid = call.number("touid");
            Data.Friend friend = data.friend(me.uid, touid);
            if (friend == null) throw new ChatServer.Refusal("对方不是你的好友");
            data.friends.remove(friend);
            data.friends.remove(data.friend(touid, me.uid));
            return String.valueOf(touid);
        });
    }

    /** A friend as the contact lists show it. */
    static Map<String, Object> row(Data data, Data.Friend friend) {
        Map<String, Object> row = Sys.user(data.user(friend.fuid));
        if (friend.remarkname != null) row.put("remarkname", friend.remarkname);
        return row;
    }

    private static Data.Friend addFriend(Data data, int uid, int fuid, String remarkname) {
        Data.Friend friend = data.friend(uid, fuid);
        if (friend == null) {
            friend = new Data.Friend();
            friend.uid = uid;
            friend.fuid = fuid;
            data.friends.add(friend);
        }
        friend.remarkname = remarkname == null || remarkname.isEmpty() ? null : remarkname;
        return friend;
    }
}
