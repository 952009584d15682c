package app.framework.core.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's screens' base.
 */
public class BaseActivity extends FragmentActivity {

    /** Sets the screen's views up, once its content is in place. */
    public void initView() {
    }

    public BaseActivity getActivity() {
        return this;
    }
}
