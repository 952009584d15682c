/*
 * Opens a screen for one member of one group. start puts both ids into the intent as the "groupId"
 * and "uid" extras, and onCreate reads them back into a single label.
 */
package app.social.chat.ui.profile.group.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import client.mobile.weak.R;

/** A group member's profile: which member of which group it is. */
public class MemberProfilePage extends Activity {

    /**
     * These keys must match the ones onCreate reads.
     */
    public static void start(Context context, String groupId, String uid) {
        context.startActivity(new Intent(context, MemberProfilePage.class).putExtra("groupId", groupId).putExtra("uid", uid));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_member_profile_activity);
        ((TextView) findViewById(R.id.tv_profile)).setText("群 " + getIntent().getStringExtra("groupId") + " · 用户 " + getIntent().getStringExtra("uid"));
    }
}
