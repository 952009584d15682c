package com.base.chat.feature.group;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.framework.core.listener.TextWatcherAdapter;
import base.mvp.model.BaseModel;
import core.common.toast.Toasts;

import jwuu.fqchqm.weak.R;

/**
 * A screen that picks users for the group in the "groupId" extra: a search field, the list
 * fragment, and 确定, which closes the screen once the server takes the picks and otherwise shows
 * its refusal.
 */
public abstract class MemberPickActivity<F extends Fragment> extends FragmentActivity {
    public F fragment;

    protected abstract F newFragment(String groupId);

    protected abstract void search(String keyword);

    /** Sends the picks. */
    protected abstract void confirm(BaseModel.Callback<String> callback);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);
        fragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (fragment == null) {
            fragment = newFragment(getIntent().getStringExtra("groupId"));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commitNow();
        }
        ((TextView) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm(new BaseModel.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                finish();
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        }));
    }
}
