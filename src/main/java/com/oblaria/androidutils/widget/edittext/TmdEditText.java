/*
 * An EditText for use in layouts, with no behaviour beyond the platform view.
 */
package com.oblaria.androidutils.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TmdEditText extends EditText {
    public TmdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
