package app.group.at;

import static org.junit.Assert.assertEquals;
import static support.Screens.row;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import chatserver.ChatServer;
import support.Net;

@RunWith(RobolectricTestRunner.class)
public class AtUserAdapterTest {
    private static AtGroupUserListResp.List member(String remarkname, String srcnick, String avatar) {
        AtGroupUserListResp.List member = new AtGroupUserListResp.List();
        member.remarkname = remarkname;
        member.srcnick = srcnick;
        member.avatar = avatar;
        return member;
    }

    private static void assertHighlights(TextView view, String text, int count) {
        assertEquals(text, view.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(count, spans.length);
        for (ForegroundColorSpan span : spans) assertEquals(0xFF4C94FF, span.getForegroundColor());
    }

    @Test
    public void showsMembersWithTheKeywordHighlighted() throws Exception {
        ChatServer server = Net.start("token-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        AtUserAdapter adapter = new AtUserAdapter(list);
        adapter.setDataWithKeyword(List.of(member("安娜", "Anna", "/avatar/5.png"), member(null, " Dan ", null)), "n");

        View anna = row(list, 0);
        assertHighlights(anna.findViewById(com.base.social.R.id.tv_title), "安娜", 0);
        assertHighlights(anna.findViewById(com.base.social.R.id.tv_subTitle), "昵称：Anna", 2);
        TmdImageView avatar = anna.findViewById(jwuu.fqchqm.weak.R.id.tiv_avatar);
        Net.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        View dan = row(list, 1);
        assertHighlights(dan.findViewById(com.base.social.R.id.tv_title), "Dan", 1);
        assertEquals(View.GONE, dan.findViewById(com.base.social.R.id.tv_subTitle).getVisibility());
        server.stop();
    }
}
