package app.main;

import android.app.Activity;
import android.os.Bundle;

import jwuu.fqchqm.weak.R;

/**
 * The main screen. Shows one fixed layout.
 */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tmd_main_activity);
    }
}
