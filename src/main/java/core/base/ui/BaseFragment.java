package core.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's fragments' base.
 */
public class BaseFragment extends Fragment {

    /** The view with this id in the fragment's view. */
    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }
}
