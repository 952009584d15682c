/*
 * Hosts the group picker list and forwards search keywords to a SelectGroupPresenter. The
 * presenter is built only once the activity is created. It is then wired to the fragment's
 * RecyclerView and given an initial search with a null keyword. It is detached when the view is
 * torn down.
 */
package app.group.selectgroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.group.selectgroup.data.SelectGroupView;
import app.group.selectgroup.data.SelectGroupPresenter;

import core.base.ui.BaseFragment;

import jwuu.fqchqm.weak.R;

public class SelectGroupFragment extends BaseFragment implements SelectGroupView {
    public SelectGroupPresenter presenter;

    public static SelectGroupFragment newInstance() {
        return new SelectGroupFragment();
    }

    public void search(String keyword) {
        // Searches requested before onActivityCreated are dropped rather than queued, because the
        // presenter does not exist yet.
        if (presenter != null) {
            presenter.search(keyword);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_select_group_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = findView(R.id.recyclerView);

        presenter = new SelectGroupPresenter(this);
        presenter.setupRecyclerView(recyclerView);
        presenter.search(null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
