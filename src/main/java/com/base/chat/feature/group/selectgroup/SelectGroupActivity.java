/*
 * Picks one of the user's groups. It uses the search layout with confirm hidden, a
 * SelectGroupFragment in fl_list reused if restored, and search text passed to fragment.search.
 * onStart puts a click listener on the fragment presenter's adapter that returns the group's id
 * and name as RESULT_OK extras and closes.
 */
package com.base.chat.feature.group.selectgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.oblaria.httpclient.model.response.MailListResp;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.selectgroup.SelectGroupFragment;

import jwuu.fqchqm.weak.R;

/** 选择群聊: the signed-in user's groups, narrowed by the search field; a click hands the group back. */
public class SelectGroupActivity extends FragmentActivity {
    public SelectGroupFragment fragment;

    /** The result's extras: "groupId" and "name". */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectGroupActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        fragment = (SelectGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (fragment == null) {
            fragment = SelectGroupFragment.newInstance();
            // commitNow attaches the fragment at once, so onStart finds it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commitNow();
        }
        ((TextView) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fragment.search(s.toString());
            }
        });
    }

    @Override
    public void onStart() {
        // Runs on every start, setting the listener afresh each time.
        super.onStart();
        // The fragment makes its presenter once this activity is created, in super.onStart.
        fragment.presenter.adapter.setOnItemClickListener((adapter, view, position) -> {
            MailListResp.Group group = fragment.presenter.adapter.getItem(position);
            // groupid is turned into a String for the "groupId" extra.
            setResult(RESULT_OK, new Intent().putExtra("groupId", String.valueOf(group.groupid)).putExtra("name", group.name));
            finish();
        });
    }
}
