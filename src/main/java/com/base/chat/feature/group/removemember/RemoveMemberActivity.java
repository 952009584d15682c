package com.base.chat.feature.group.removemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.removemember.ui.RemoveMemberFragment;
import base.mvp.model.BaseModel;
import core.common.toast.Toasts;

import jwuu.fqchqm.weak.R;

/** 移除群成员: the group's members, narrowed by the search field; 确定 removes the picked ones. */
public class RemoveMemberActivity extends FragmentActivity {
    public RemoveMemberFragment fragment;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, RemoveMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);
        fragment = (RemoveMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (fragment == null) {
            fragment = RemoveMemberFragment.newInstance(getIntent().getStringExtra("groupId"));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commitNow();
        }
        ((TextView) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fragment.search(s.toString());
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> fragment.presenter.remove(new BaseModel.Callback<String>() {
            @Override
            public void onSuccess(String uids) {
                finish();
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        }));
    }
}
