/*
 * Callbacks GroupInfoPresenter fills the screen through, plus the group id that every request
 * uses.
 */
package app.social.chat.ui.group.info.model;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

public interface GroupInfoView {
    String getGroupId();

    void onGroupInfo(GroupInfoResp resp);

    void onForbiddenUsers(ForbiddenUserListResp resp);
}
