/*
 * Hosts the group-creation form: the layout's name and description fields, a CreateGroupFragment
 * in fl_contacts, and a create button that calls create on the fragment's presenter. getNameView
 * and getDescView expose the two fields by id.
 */
package com.base.chat.feature.group.create;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.group.create.CreateGroupFragment;

import jwuu.fqchqm.weak.R;

/** 创建群聊: the group's name and description, the friends to pick, and the create button. */
public class CreateGroupActivity extends FragmentActivity {
    public CreateGroupFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_create_group_activity);
        // Reuses a fragment the manager restored after recreation instead of adding a second one.
        fragment = (CreateGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contacts);
        if (fragment == null) {
            fragment = CreateGroupFragment.newInstance();
            // commitNow adds the fragment at once rather than later.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_contacts, fragment).commitNow();
        }
        findViewById(R.id.btn_create).setOnClickListener(v -> fragment.presenter.create());
    }

    public TextView getNameView() {
        return findViewById(R.id.et_name);
    }

    public TextView getDescView() {
        return findViewById(R.id.et_desc);
    }
}
