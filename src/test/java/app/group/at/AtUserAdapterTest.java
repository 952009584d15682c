/*
 * Checks the mention picker for group 400 against a ChatServer seeded through Net, with token-40
 * so user 40 is the one signed in. It covers the list, search highlighting, avatar loading and the
 * result a picked row returns. It also covers the refusal for a user outside the group.
 * assertHighlights checks a TextView's text and that it carries exactly the given number of
 * ForegroundColorSpans, each colored 0xFF4C94FF.
 */
package app.group.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.row;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.at.AtUserActivity;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import chatserver.ChatServer;
import core.net.data.AppPrefs;
import jwuu.fqchqm.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class AtUserAdapterTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-40");
        Net.add(server, "{users: [{uid: 40, nick: 'Owen', token: 'token-40'}, {uid: 41, nick: 'Mia', avatar: '/avatar/5.png'},"
                + " {uid: 42, nick: ' Max '}, {uid: 43, nick: 'Leo', token: 'token-43'}],"
                + " friends: [{uid: 40, fuid: 41, remarkname: '米娅'}], groups: [{id: 400, name: '读书会'}],"
                + " members: [{groupid: 400, uid: 42, grouprole: 2}, {groupid: 400, uid: 40, grouprole: 1}, {groupid: 400, uid: 41, grouprole: 3}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static AtUserActivity open() {
        Activity host = Screens.host();
        AtUserActivity.start(host, "400", 5);
        return Screens.started(host, AtUserActivity.class);
    }

    private static void assertHighlights(TextView view, String text, int count) {
        assertEquals(text, view.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(count, spans.length);
        for (ForegroundColorSpan span : spans) assertEquals(0xFF4C94FF, span.getForegroundColor());
    }

    @Test
    public void picksAMemberToMention() throws Exception {
        AtUserActivity screen = open();
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.fl_list)).getChildAt(0);
        // Group 400 has three members but only two rows, 41 and 42, because the signed-in user 40
        // is not listed.
        Net.await(() -> screen.adapter.getData().size() == 2);
        ((TextView) screen.findViewById(R.id.et_search)).setText("a");
        // The test also waits on adapter.keyword to be sure the search for "a" has been applied,
        // because the row count is two both before and after it.
        Net.await(() -> screen.adapter.getData().size() == 2 && "a".equals(screen.adapter.keyword));

        View mia = row(list, 0);
        // The title 米娅 has no "a", so it has no span; the subtitle's "Mia" and the title "Max"
        // have one each.
        assertHighlights(mia.findViewById(com.base.social.R.id.tv_title), "米娅", 0);
        assertHighlights(mia.findViewById(com.base.social.R.id.tv_subTitle), "昵称：Mia", 1);
        TmdImageView avatar = mia.findViewById(R.id.tiv_avatar);
        // 41's avatar path ends up in the image view as a bitmap.
        Net.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        View max = row(list, 1);
        assertHighlights(max.findViewById(com.base.social.R.id.tv_title), "Max", 1);
        // 42 has no remark, so its nick is the title and no subtitle shows.
        assertEquals(View.GONE, max.findViewById(com.base.social.R.id.tv_subTitle).getVisibility());

        ((TextView) screen.findViewById(R.id.et_search)).setText("米");
        // "米" matches 41 only through its remark.
        Net.await(() -> screen.adapter.getData().size() == 1);
        row(list, 0).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("41", result.getStringExtra("uid"));
        // The result carries the uid and the nick, not the remark, and the click finishes the
        // picker.
        assertEquals("Mia", result.getStringExtra("nick"));
    }

    @Test
    public void refusesWhoIsNotInTheGroup() throws Exception {
        AppPrefs.setToken("token-43");
        open();
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // 43 is not a member of 400, so opening the picker shows the server's refusal as a toast.
        assertEquals("你不是群成员", ShadowToast.getTextOfLatestToast());
    }
}
