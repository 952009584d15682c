// Stand-in for the chat server: its state, as data.json seeds it.
package chatserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {
    public List<User> users = new ArrayList<>();
    public List<Friend> friends = new ArrayList<>();
    public List<FriendApply> friendApplies = new ArrayList<>();

    public Map<String, Object> config;
    public Version version;

    /** The newest version of the app; updateType 1 optional, 2 forced, 3 offered only on request. */
    public static class Version {
        public String versionName;
        public int updateType;
        public String updateInfo;
        public String downloadUrl;
        public String manualUrl;
    }

    public static class User {
        public int uid;
        public String nick;
        public String avatar;
        public String token;
    }

    /** uid has fuid as a friend, under remarkname. */
    public static class Friend {
        public int uid;
        public int fuid;
        public String remarkname;
    }

    /** uid asked touid to be friends; status 1 waiting, 2 accepted. */
    public static class FriendApply {
        public int id;
        public int uid;
        public int touid;
        public int status;
    }

    public User userByToken(String token) {
        for (User user : users) if (token != null && token.equals(user.token)) return user;
        return null;
    }

    public User user(int uid) {
        for (User user : users) if (user.uid == uid) return user;
        return null;
    }

    public Friend friend(int uid, int fuid) {
        for (Friend friend : friends) if (friend.uid == uid && friend.fuid == fuid) return friend;
        return null;
    }
}
