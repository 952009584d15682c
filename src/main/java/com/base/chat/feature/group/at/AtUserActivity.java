/*
 * Picks one group member to mention. The search layout is reused with its confirm button hidden
 * and a RecyclerView added to fl_list. Each edit of the search field sends a member request with
 * the current text, the first one with an empty keyword, and each reply replaces the adapter's
 * data. A click returns the member's uid and srcnick as RESULT_OK extras and closes the screen.
 * Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.base.chat.feature.group.at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.httpclient.model.request.AtGroupUserListReq;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.at.AtUserAdapter;
import core.common.toast.Toasts;
import core.net.HttpClient;
import core.net.callback.ApiCallback;

import jwuu.fqchqm.weak.R;

/** 选择提醒的人: the group's other members, narrowed by the search field; a click hands the member back. */
public class AtUserActivity extends Activity {
    public AtUserAdapter adapter;

    /** The result's extras: "uid" and "nick". */
    public static void start(Activity activity, String groupId, int requestCode) {
        Intent intent = new Intent(activity, AtUserActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);
        // No multi-pick here: a single click ends the screen.
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(this);
        ((ViewGroup) findViewById(R.id.fl_list)).addView(list);
        adapter = new AtUserAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            AtGroupUserListResp.List member = adapter.getItem(position);
            // The uid goes back as a String, so readers must fetch the "uid" extra as a String.
            setResult(RESULT_OK, new Intent().putExtra("uid", String.valueOf(member.uid)).putExtra("nick", member.srcnick));
            finish();
        });
        ((TextView) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text on every edit.
                load(s.toString());
            }
        });
        load("");
    }

    private void load(final String keyword) {
        AtGroupUserListReq req = new AtGroupUserListReq(getIntent().getStringExtra("groupId"), keyword);
        req.setTag(this);
        req.execute(new ApiCallback<AtGroupUserListResp>() {
            @Override
            public void onFail(String msg) {
                Toasts.show(msg);
            }

            @Override
            public void onSuccess(AtGroupUserListResp resp) {
                // Passes the keyword that this request was sent with, not the field's current
                // text.
                adapter.setDataWithKeyword(resp.list, keyword);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity.
        HttpClient.cancel(this);
    }
}
