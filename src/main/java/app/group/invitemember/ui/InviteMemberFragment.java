/*
 * Shows a list of candidates who can be invited into a group, with the group id carried in the
 * fragment arguments. The constructor creates the presenter, and onActivityCreated binds the
 * RecyclerView and asks the presenter to load. The view-interface methods expose the group id and
 * the adapter and set up the list. The presenter is detached when the view is destroyed.
 */
package app.group.invitemember.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;

import app.group.invitemember.model.InviteMemberPresenter;
import app.group.invitemember.model.InviteMemberView;

import core.base.ui.BaseFragment;

import jwuu.fqchqm.weak.R;

public class InviteMemberFragment extends BaseFragment implements InviteMemberView{


    /**
     * Stores the id in the argument bundle under the key that getGroupId reads, so it survives
     * when the framework recreates the fragment.
     */
    public static InviteMemberFragment newInstance(String groupId) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getGroupId() {
        // Returns null, rather than failing, when the fragment was created without arguments.
        return getArguments() != null ? getArguments().getString("groupId") : null;
    }

    public RecyclerView recyclerView;
    public InviteMemberAdapter adapter;
    public InviteMemberPresenter presenter;

    public InviteMemberFragment() {
        super();
        // The presenter exists from construction, before any view, so loading waits until
        // onActivityCreated has found the list.
        presenter = new InviteMemberPresenter(this);
    }

    @Override
    public InviteMemberAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView() {
        // Expects recyclerView to be found already; before onActivityCreated it is still null.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new InviteMemberAdapter();
        // The empty view is inflated with the list as its parent but not attached, so its layout
        // params come from the list while the adapter decides when to show it.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tmd_list_empty, recyclerView, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tmd_invite_menber_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = findView(R.id.recyclerView);
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
