/*
 * What InviteMemberPresenter needs from its screen: the group id, the adapter and the list setup.
 */
package app.group.invitemember.model;

import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;

public interface InviteMemberView {
    String getGroupId();

    InviteMemberAdapter getAdapter();

    void initRecyclerView();
}
