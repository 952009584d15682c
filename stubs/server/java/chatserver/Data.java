// Stand-in for the chat server: its state, as data.json seeds it.
package chatserver;

import java.util.ArrayList;
import java.util.List;

class Data {
    List<User> users = new ArrayList<>();
    List<Friend> friends = new ArrayList<>();
    List<FriendApply> friendApplies = new ArrayList<>();

    static class User {
        int uid;
        String nick;
        String avatar;
        String token;
    }

    /** uid has fuid as a friend, under remarkname. */
    static class Friend {
        int uid;
        int fuid;
        String remarkname;
    }

    /** uid asked touid to be friends; status 1 waiting, 2 accepted. */
    static class FriendApply {
        int id;
        int uid;
        int touid;
        int status;
    }

    User userByToken(String token) {
        for (User user : users) if (token != null && token.equals(user.token)) return user;
        return null;
    }

    User user(int uid) {
        for (User user : users) if (user.uid == uid) return user;
        return null;
    }

    Friend friend(int uid, int fuid) {
        for (Friend friend : friends) if (friend.uid == uid && friend.fuid == fuid) return friend;
        return null;
    }
}
