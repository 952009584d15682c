/*
 * Looks each view up once in the constructor and keeps it in a final field, so a screen reaches
 * its views through fields instead of findViewById. It passes ViewDataBinding a null
 * DataBindingComponent and zero observed fields, so no binding variables are tracked.
 */
package app.social.chat.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import client.mobile.weak.R;

/**
 * Binding for tmd_group_mgr_activity: one field per view id.
 */
public class GroupMgrBinding extends ViewDataBinding {
    public final View topView;
    public final View silentMgrItem;
    public final TextView forbiddenCountText;
    public final View applyListItem;
    public final View managerOnlyHeader;
    public final View managerOnlyBody;
    public final Switch joinVerifySwitch;
    public final Switch joinModeSwitch;
    public final Switch muteAllSwitch;
    public final Switch atFlagSwitch;
    public final Switch memberFlagSwitch;
    public final Switch leaveNoticeSwitch;
    public final Switch nickFlagSwitch;
    public final Switch screenshotSwitch;
    public final View ownerOnlyHeader;
    public final View ownerOnlyBody;
    public final Switch friendFlagSwitch;
    public final Switch roleFlagSwitch;

    /**
     * A view id missing from the layout leaves its field null, because findViewById returns null
     * rather than throwing. The Switch and TextView fields are cast on assignment, so an id that
     * sits on another view type throws ClassCastException here.
     */
    public GroupMgrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        topView = root.findViewById(R.id.topView);
        silentMgrItem = root.findViewById(R.id.silentMgrItem);
        forbiddenCountText = root.findViewById(R.id.forbiddenCountText);
        applyListItem = root.findViewById(R.id.applyListItem);
        managerOnlyHeader = root.findViewById(R.id.managerOnlyHeader);
        managerOnlyBody = root.findViewById(R.id.managerOnlyBody);
        joinVerifySwitch = root.findViewById(R.id.joinVerifySwitch);
        joinModeSwitch = root.findViewById(R.id.joinModeSwitch);
        muteAllSwitch = root.findViewById(R.id.muteAllSwitch);
        atFlagSwitch = root.findViewById(R.id.atFlagSwitch);
        memberFlagSwitch = root.findViewById(R.id.memberFlagSwitch);
        leaveNoticeSwitch = root.findViewById(R.id.leaveNoticeSwitch);
        nickFlagSwitch = root.findViewById(R.id.nickFlagSwitch);
        screenshotSwitch = root.findViewById(R.id.screenshotSwitch);
        ownerOnlyHeader = root.findViewById(R.id.ownerOnlyHeader);
        ownerOnlyBody = root.findViewById(R.id.ownerOnlyBody);
        friendFlagSwitch = root.findViewById(R.id.friendFlagSwitch);
        roleFlagSwitch = root.findViewById(R.id.roleFlagSwitch);
    }

    /**
     * Matches the static bind(View) that BaseBindingActivity finds by reflection. Renaming it or
     * changing its parameter makes screens typed with this binding fail in onCreate.
     */
    public static GroupMgrBinding bind(View root) {
        return new GroupMgrBinding(null, root);
    }
}
