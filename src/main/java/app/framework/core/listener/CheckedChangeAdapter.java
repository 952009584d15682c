package app.framework.core.listener;

import android.widget.CompoundButton;

/**
 * Hands a switch's changes to onChecked, except those made inside quietly.
 */
public class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    private static boolean quiet;

    /** Runs change (on the main thread) without handing the switch changes it makes on. */
    public static void quietly(Runnable change) {
        quiet = true;
        try {
            change.run();
        } finally {
            quiet = false;
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!quiet) {
            onChecked(buttonView, isChecked);
        }
    }

    public void onChecked(CompoundButton buttonView, boolean isChecked) {
    }
}
