/*
 * A title bar that is a plain TextView; setTitle only sets its text, so normal TextView styling
 * applies.
 */
package com.oblaria.androidutils.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A screen's title bar, showing its title.
 */
public class WtTitleBar extends TextView {
    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
