package com.base.chat.feature.group.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.applylist.GroupApplyPresenter;
import core.http.callback.ResponseCallback;
import h.q.a.j.d_2;

import client.mobile.weak.R;

/** 入群申请: the group's join applications, one a line, narrowed by the nick typed in the field. */
public class GroupApplyListActivity extends Activity {
    public final GroupApplyPresenter presenter = new GroupApplyPresenter();
    public TextView list;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupApplyListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_group_apply_list_activity);
        list = findViewById(R.id.tv_list);
        EditText nick = findViewById(R.id.et_nick);
        nick.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                load(s.toString());
            }
        });
        load("");
    }

    private void load(String nick) {
        presenter.loadApplyList(nick, getIntent().getStringExtra("groupId"), 1, new ResponseCallback<GroupApplyListResp>() {
            @Override
            public void onSuccess(d_2<BaseResp<GroupApplyListResp>> response) {
                StringBuilder text = new StringBuilder();
                for (GroupApplyListResp.GroupApply apply : response.a().getData().list)
                    text.append(apply.nick).append("：").append(apply.applymsg).append('\n');
                list.setText(text.toString().trim());
            }

            @Override
            public void onFailure(d_2<BaseResp<GroupApplyListResp>> response) {
                list.setText(response.d() != null ? response.d().getMessage() : response.a().getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
