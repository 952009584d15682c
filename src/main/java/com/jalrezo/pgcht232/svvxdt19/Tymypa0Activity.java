/*
 * Activity that, when created, only sets its own layout as the content view; all other behavior
 * comes from the Activity defaults.
 */
package com.jalrezo.pgcht232.svvxdt19;

import android.app.Activity;
import android.os.Bundle;

import jwuu.fqchqm.weak.R;

public class Tymypa0Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pqchat_com_jalrezo_pgcht232_svvxdt19_activity_tymypa0);
    }
}
