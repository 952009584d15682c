/*
 * Colors each occurrence of a keyword inside a text by attaching a foreground color span to it.
 */
package app.update;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * The app's keyword highlighter.
 */
public class SpanUtils {
    /** text with each case-sensitive occurrence of keyword in color. */
    public static SpannableString highlight(int color, String text, String keyword) {
        // Null text becomes empty, so the result is never null.
        SpannableString span = new SpannableString(text == null ? "" : text);
        // With no keyword, the text comes back uncolored.
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        // The search resumes after each match, so matches never overlap: "aaa" with keyword "aa"
        // colors only the first two characters.
        for (int at = span.toString().indexOf(keyword); at >= 0; at = span.toString().indexOf(keyword, at + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(color), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
