/*
 * Keeps one app-wide friends list in a static field. getFriends hands out that same list object,
 * setFriends replaces its contents in place, and removeFriend drops entries by uid.
 */
package app.contact;

import com.oblaria.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local list of the signed-in user's friends.
 */
public class ContactStore {
    private static final List<MailListResp.Friend> friends = new ArrayList<>();

    public static List<MailListResp.Friend> getFriends() {
        return friends;
    }

    public static void setFriends(List<MailListResp.Friend> list) {
        friends.clear();
        friends.addAll(list);
    }

    public static void removeFriend(String uid) {
        for (int i = friends.size() - 1; i >= 0; i--) {
            // Compares the uid in its text form, so a numeric uid 42 matches "42". Walking from
            // the end lets remove(i) run without skipping the next entry.
            if (String.valueOf(friends.get(i).uid).equals(uid)) {
                friends.remove(i);
            }
        }
    }
}
