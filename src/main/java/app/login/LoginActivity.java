package app.login;

import android.app.Activity;
import android.os.Bundle;

import jwuu.fqchqm.weak.R;

/**
 * The login screen. Shows one fixed layout.
 */
public class LoginActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tmd_login_activity);
    }
}
