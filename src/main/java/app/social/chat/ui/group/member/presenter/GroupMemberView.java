/*
 * Methods a member-list screen exposes: the group id, setup, a loaded member reply, a count, a
 * failure with its page, and long-click toggling.
 */
package app.social.chat.ui.group.member.presenter;

import com.oblaria.httpclient.model.response.GroupUserListResp;

public interface GroupMemberView {
    String getGroupId();

    void initView();

    void onMembersLoaded(GroupUserListResp resp);

    void showMemberCount(int count);

    void onLoadFailed(String message, int page);

    void setLongClickEnabled(boolean enabled);
}
