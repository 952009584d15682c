package com.base.chat.feature.group.silent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.oblaria.httpclient.model.request.ForbiddenUserListReq;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import core.net.HttpClient;
import core.net.callback.ApiCallback;

import client.mobile.weak.R;

/** 禁言管理: the group's muted members, one a line. */
public class SilentMgrActivity extends Activity {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, SilentMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_silent_mgr_activity);
        final TextView list = findViewById(R.id.tv_list);
        ForbiddenUserListReq req = new ForbiddenUserListReq("1", getIntent().getStringExtra("groupId"), "");
        req.setTag(this);
        req.execute(new ApiCallback<ForbiddenUserListResp>() {
            @Override
            public void onFail(String msg) {
                list.setText(msg);
            }

            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                StringBuilder text = new StringBuilder();
                for (GroupUserListResp.GroupMember member : resp.list) text.append(member.nick).append('\n');
                list.setText(text.toString().trim());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpClient.cancel(this);
    }
}
