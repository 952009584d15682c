/*
 * Shows the framesplain placeholder layout as its whole content when created, and adds no code
 * beyond setting that view.
 */
package com.jalrezo.placeholder.frames;

import android.app.Activity;
import android.os.Bundle;

import app.chat.weak.R;

public class FramesPlainActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pqchat_com_jalrezo_placeholder_frames_activity_framesplain);
    }
}
