package com.base.chat.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.invitemember.ui.InviteMemberFragment;
import base.mvp.model.BaseModel;
import core.common.toast.Toasts;

import jwuu.fqchqm.weak.R;

/** 邀请群成员: the friends not yet in the group, narrowed by the search field; 确定 invites the picked ones. */
public class InviteMemberActivity extends FragmentActivity {
    public InviteMemberFragment fragment;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, InviteMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);
        fragment = (InviteMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (fragment == null) {
            fragment = InviteMemberFragment.newInstance(getIntent().getStringExtra("groupId"));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commitNow();
        }
        ((TextView) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fragment.presenter.search(s.toString());
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> fragment.presenter.invite(new BaseModel.Callback<String>() {
            @Override
            public void onSuccess(String count) {
                finish();
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        }));
    }
}
