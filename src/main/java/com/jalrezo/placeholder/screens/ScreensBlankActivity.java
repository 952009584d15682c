/*
 * Shows the screensblank placeholder layout as its whole content when created, and adds no code
 * beyond setting that view.
 */
package com.jalrezo.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import app.chat.weak.R;

public class ScreensBlankActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pqchat_com_jalrezo_placeholder_screens_activity_screensblank);
    }
}
