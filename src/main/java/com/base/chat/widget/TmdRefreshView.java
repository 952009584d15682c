/*
 * A SwipeRefreshLayout that can be declared in layouts; it adds no behaviour of its own.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh around a list.
 */
public class TmdRefreshView extends SwipeRefreshLayout {
    public TmdRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
