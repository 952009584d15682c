/*
 * What RemoveMemberPresenter needs from its screen: the group id, the adapter and the list setup.
 */
package app.group.removemember.model;

import com.base.chat.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;

public interface RemoveMemberView {
    String getGroupId();

    RemoveMemberAdapter getAdapter();

    void initRecyclerView();
}
