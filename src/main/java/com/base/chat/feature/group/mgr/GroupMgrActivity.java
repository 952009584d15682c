/*
 * Builds the management screen for one group: switches for join rules, mute-all and several
 * per-group flags, plus links to the silenced-user and join-request screens. GroupInfoPresenter
 * drives the screen. onCreate creates and inits it, onStart asks it for group info each time the
 * screen starts, and the results arrive through onGroupInfo and onForbiddenUsers. Each switch
 * listener forwards the new state and the switch itself to the presenter, except mute-all, which
 * goes through PopupHelper. onGroupInfo also shows or hides the owner-only and manager-only
 * sections according to the user's grouprole.
 */
package com.base.chat.feature.group.mgr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.base.chat.feature.group.apply.GroupApplyListActivity;
import com.base.chat.feature.group.silent.SilentMgrActivity;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.social.chat.ui.group.info.model.GroupInfoPresenter;
import app.social.chat.ui.group.info.model.GroupInfoView;

import app.social.chat.databinding.GroupMgrBinding;
import app.social.chat.ui.popup.PopupHelper;
import app.base.common.util.StringUtil;
import app.framework.core.listener.CheckedChangeAdapter;
import app.framework.core.listener.ClickAdapter;
import app.framework.core.activity.BaseBindingActivity;

import client.mobile.weak.R;

/** 群聊管理*/
public class GroupMgrActivity extends BaseBindingActivity<GroupMgrBinding> implements GroupInfoView {

    public GroupInfoPresenter presenter;
    /**
     * Created with the instance, so it is ready whenever the mute-all switch fires. It is released
     * in onDestroy.
     */
    public final PopupHelper helper = new PopupHelper();

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_group_mgr_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GroupInfoPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        helper.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the switches each time the screen
        // starts again, for example after returning from SilentMgrActivity or
        // GroupApplyListActivity.
        presenter.loadGroupInfo();
    }

    @Override
    public void initView() {
        // Switches start off and are turned on only by onGroupInfo. The reset to false happens
        // before the listener is attached, so it does not reach the presenter.
        binding.joinVerifySwitch.setChecked(false);
        binding.joinVerifySwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                // The switch goes to the presenter along with its new state, so the presenter has
                // the view that changed. The other switches below follow the same pattern.
                presenter.updateJoinVerify(isChecked, buttonView);
            }
        });
        binding.joinModeSwitch.setChecked(false);
        binding.joinModeSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateJoinMode(isChecked, buttonView);
            }
        });
        // The text stays empty until onForbiddenUsers supplies the count.
        binding.forbiddenCountText.setText("");
        binding.muteAllSwitch.setChecked(false);
        binding.muteAllSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                // Mute-all bypasses the presenter and hands PopupHelper the group id, the switch
                // and the new state.
                helper.setGroupMute(getGroupId(), buttonView, isChecked);
            }
        });
        binding.silentMgrItem.setOnClickListener(new ClickAdapter() {
            @Override
            public void onViewClick(View v) {
                SilentMgrActivity.start(getActivity(), getGroupId());
            }
        });
        binding.applyListItem.setOnClickListener(new ClickAdapter() {
            @Override
            public void onViewClick(View v) {
                GroupApplyListActivity.start(getActivity(), getGroupId());
            }
        });
        // Like the join and mute switches, this one is reset before its listener is attached.
        binding.friendFlagSwitch.setChecked(false);
        binding.friendFlagSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateFriendFlag(isChecked, buttonView);
            }
        });
        // Unlike the switches above, this switch and the ones after it are not reset to false
        // before their listeners are attached. Their state comes only from onGroupInfo.
        binding.atFlagSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateAtFlag(isChecked, buttonView);
            }
        });
        binding.memberFlagSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateMemberFlag(isChecked, buttonView);
            }
        });
        binding.roleFlagSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateRoleFlag(isChecked, buttonView);
            }
        });
        //退群通知
        binding.leaveNoticeSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateLeaveNotice(isChecked, buttonView);
            }
        });
        binding.nickFlagSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateNickFlag(isChecked, buttonView);
            }
        });
        //截图开关
        binding.screenshotSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                super.onChecked(buttonView, isChecked);
                presenter.updateScreenshotFlag(isChecked, buttonView);
            }
        });

    }

    @Override
    public String getGroupId() {
        // getStringExtra returns null if the activity was started without the groupId extra, that
        // is, not through start.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public View getTopView() {
        return binding.topView;
    }

    @Override
    public Boolean useLightStatusBar() {
        return true;
    }

    @Override
    public void onForbiddenUsers(ForbiddenUserListResp resp) {
        //禁言用户列表
        // Example: a count of 3 shows "3人".
        binding.forbiddenCountText.setText(StringUtil.format("%s人", resp.getCount()));
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onGroupInfo(GroupInfoResp resp) {
        //群组信息
        GroupInfoResp.Group group = resp.group;
        GroupInfoResp.GroupUser groupUser = resp.groupuser;
        // If either part of the response is missing, nothing is updated and every switch and
        // section keeps its current state.
        if (groupUser == null || group == null)
            return;
        // The presenter runs this quietly, so no setChecked below sends an update. Only a value
        // of 1 reads as on.
        binding.joinModeSwitch.setChecked(group.joinmode == 1);
        // Join verify and mute-all are read through Group's helper methods rather than a direct ==
        // 1 test.
        binding.joinVerifySwitch.setChecked(group.isJoinVerify());
        binding.muteAllSwitch.setChecked(group.isMuteAll());
        // grouprole 1 shows the owner-only section and sets the friend flag. Any other role hides
        // that section and leaves friendFlagSwitch as it was.
        if (groupUser.grouprole == 1) {
            binding.ownerOnlyHeader.setVisibility(View.VISIBLE);
            binding.ownerOnlyBody.setVisibility(View.VISIBLE);
            binding.friendFlagSwitch.setChecked(group.friendflag == 1);
        } else {
            binding.ownerOnlyBody.setVisibility(View.GONE);
            binding.ownerOnlyHeader.setVisibility(View.GONE);
        }
        // These three switches are set for every role, whichever sections end up visible.
        binding.atFlagSwitch.setChecked(group.atflag == 1);
        binding.memberFlagSwitch.setChecked(group.memberflag == 1);
        binding.roleFlagSwitch.setChecked(group.roleflag == 1);
        // Every role except 2 sees the manager-only section. Traced with the check above: role 1
        // sees both sections, role 2 sees neither, and any other value sees only the manager-only
        // one.
        if (groupUser.grouprole != 2) {
            binding.managerOnlyHeader.setVisibility(View.VISIBLE);
            binding.managerOnlyBody.setVisibility(View.VISIBLE);
        } else {
            binding.managerOnlyHeader.setVisibility(View.GONE);
            binding.managerOnlyBody.setVisibility(View.GONE);
        }
        //退群通知
        binding.leaveNoticeSwitch.setChecked(group.leavenoticeflag == 1);
        binding.nickFlagSwitch.setChecked(group.nickflag == 1);
        //截图开关
        binding.screenshotSwitch.setChecked(group.screenshotflag == 1);
    }
}
