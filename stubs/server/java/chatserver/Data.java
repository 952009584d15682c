// Stand-in for the chat server: its state, as data.json seeds it.
package chatserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
    public List<User> users = new ArrayList<>();
    public List<Friend> friends = new ArrayList<>();
    public List<FriendApply> friendApplies = new ArrayList<>();

    public List<Group> groups = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<GroupApply> groupApplies = new ArrayList<>();
    public List<Gif> gifs = new ArrayList<>();
    /** The most friends a new group can start with. */
    public int createGroupLimit;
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

    /** A group and its settings (flags, each 1 for on). */
    public static class Group {
        public int id;
        public String name;
        public String intro;
        public Map<String, Integer> flags = new LinkedHashMap<>();
    }

    /** grouprole 1 owner, 2 member, 3 manager. */
    public static class Member {
        public int groupid;
        public int uid;
        public int grouprole;
        public boolean forbidden;
    }

    /** uid asked to join groupid; status 1 waiting. */
    public static class GroupApply {
        public int id;
        public int groupid;
        public int uid;
        public String applymsg;
        public int status;
    }

    /** A gif uid collected. */
    public static class Gif {
        public int id;
        public int uid;
        public String coverurl;
    }

    public Group group(int id) {
        for (Group group : groups) if (group.id == id) return group;
        return null;
    }

    public Member member(int groupid, int uid) {
        for (Member member : members) if (member.groupid == groupid && member.uid == uid) return member;
        return null;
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
