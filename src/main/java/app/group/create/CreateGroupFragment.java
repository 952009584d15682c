/*
 * Hosts the contact list used to pick members for a new group, with a catalog index view beside
 * it. onActivityCreated builds a ContactsPresenter and hands it the list and catalog views. It
 * then passes the description and name fields taken from the hosting activity, and finally runs a
 * search with no keyword. The presenter reports back through the CreateGroupView methods, such as
 * close, and is detached in onDestroyView.
 */
package app.group.create;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.create.CreateGroupActivity;
import com.base.chat.widget.ContactsCatalogView;

import app.group.create.data.ContactsPresenter;
import app.group.create.data.CreateGroupView;

import core.base.ui.BaseFragment;

import jwuu.fqchqm.weak.R;

public class CreateGroupFragment extends BaseFragment implements CreateGroupView {
    public ContactsPresenter presenter;

    public static CreateGroupFragment newInstance() {
        return new CreateGroupFragment();
    }


    @Override
    public void close() {
        // getActivity returns null once the fragment is detached, so close then does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final TextView getNameView() {
        FragmentActivity activity = getActivity();
        // Returns null when hosted by any other activity, so the presenter receives null header
        // views in that case.
        if (activity instanceof CreateGroupActivity) {
            return ((CreateGroupActivity)activity).getNameView();
        }
        return null;
    }

    public final TextView getDescView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CreateGroupActivity) {
            return ((CreateGroupActivity)activity).getDescView();
        }
        return null;
    }

    public void search(String keyword) {
        // Searches issued before onActivityCreated are ignored, because the presenter is only
        // created there.
        if (presenter != null) {
            presenter.search(keyword);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_create_group_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        ContactsCatalogView ccvCatalogList = findView(R.id.ccv_catalogList);

        presenter = new ContactsPresenter(this);
        presenter.setupViews(recyclerView, ccvCatalogList);
        presenter.setHeaderViews(getDescView(), getNameView());
        // Runs after the views and header fields are handed over, so the first results have
        // somewhere to go.
        presenter.search(null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
