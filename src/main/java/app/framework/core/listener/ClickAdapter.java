/*
 * Routes clicks to onViewClick; onClick is final, so subclasses cannot bypass it.
 */
package app.framework.core.listener;

import android.view.View;

public abstract class ClickAdapter implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
