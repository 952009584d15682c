/*
 * Shows a group's members for removal, handing paging and keyword search to a presenter created in
 * the constructor. The group id travels in the fragment arguments. The RecyclerView is bound in
 * onActivityCreated just before the first load, and scrolling to the end asks the presenter for
 * the next page through the adapter's load-more listener. The presenter is detached when the view
 * goes away.
 */
package app.group.removemember.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.group.removemember.model.RemoveMemberPresenter;
import app.group.removemember.model.RemoveMemberView;

import core.base.ui.BaseFragment;

import jwuu.fqchqm.weak.R;

public class RemoveMemberFragment extends BaseFragment implements RemoveMemberView {


    public static RemoveMemberFragment newInstance(String groupId) {
        RemoveMemberFragment fragment = new RemoveMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Only forwards the keyword; nothing in this fragment changes the list directly.
     */
    public void search(String keyword) {
        if (presenter != null) {
            presenter.search(keyword);
        }
    }

    @Override
    public String getGroupId() {
        // Reads the arguments without a null check, so the fragment must be created through
        // newInstance or given arguments some other way.
        return getArguments().getString("groupId");
    }

    public RecyclerView recyclerView;
    public RemoveMemberAdapter adapter;
    public RemoveMemberPresenter presenter;

    public RemoveMemberFragment() {
        super();
        presenter = new RemoveMemberPresenter(this);
    }

    @Override
    public RemoveMemberAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView() {
        // Requires recyclerView to be set, which onActivityCreated does before loadData runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new RemoveMemberAdapter();

        // Passing the RecyclerView together with the listener lets the adapter watch its scrolling
        // and fire onLoadMoreRequested when the last rows come into view.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (presenter != null) {
                    presenter.loadMore();
                }
            }
        }, recyclerView);
        // The adapter is attached after its load-more listener is registered, so the listener is
        // already in place for the first bind.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tmd_remove_menber_fragment, container, false);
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
        // Detaching in onDestroyView rather than onDestroy ties the presenter's link to the view's
        // lifetime, which ends before the fragment's own.
        presenter.detach();
    }
}
