/*
 * Stacks one centred text item per initial, top to bottom in list order. A tapped initial goes to
 * whichever listener is set at the time of the tap.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The index of a contact list's initials; tapping one tells the listener.
 */
public class ContactsCatalogView extends LinearLayout {
    public interface OnLetterClickListener {
        void onLetterClick(String letter);
    }

    /**
     * May be null, in which case taps are ignored.
     */
    private OnLetterClickListener listener;

    public ContactsCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLetterClickListener(OnLetterClickListener listener) {
        this.listener = listener;
    }

    public void setLetters(List<String> letters) {
        // Old items are cleared first, so each call replaces the index rather than adding to it.
        // An empty list leaves the view blank.
        removeAllViews();
        for (final String letter : letters) {
            TextView item = new TextView(getContext());
            item.setText(letter);
            item.setGravity(Gravity.CENTER);
            // Each item's click handler captures its own letter.
            item.setOnClickListener(v -> {
                if (listener != null) listener.onLetterClick(letter);
            });
            addView(item);
        }
    }
}
