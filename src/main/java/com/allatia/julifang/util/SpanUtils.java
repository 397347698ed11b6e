/*
 * Builds styled text in a chain. start records where the latest append began, and each style call
 * spans from there to the current end. create puts the text on the TextView given to with and
 * returns the builder.
 */
package com.allatia.julifang.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 富文本拼接：append一段文字后，set*作用于刚append的这一段，create设置到TextView
 */
public class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // start marks the new segment, so later style calls affect only it, and several calls
        // stack spans on the same range; after "¥" then "12", start is 1 and a style covers
        // indexes 1 to 3. Null appends nothing and leaves an empty range.
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /**
     * @param size 字体大小，单位px
     */
    public SpanUtils setFontSize(int size) {
        return span(new AbsoluteSizeSpan(size));
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setStrikethrough() {
        return span(new StrikethroughSpan());
    }

    /**
     * 行高（px），只在大于文字本身高度时撑高该行
     */
    public SpanUtils setLineHeight(int lineHeight) {
        return span((LineHeightSpan) (text, s, e, spanstartv, v, fm) -> {
            // Example: with lineHeight 60 and text 40 pixels tall, ascent moves up by 20 so the
            // line becomes 60 tall; text already 60 or taller is left unchanged.
            int need = lineHeight - (fm.descent - fm.ascent);
            if (need > 0) {
                fm.ascent -= need;
                fm.top = Math.min(fm.top, fm.ascent);
            }
        });
    }

    public SpannableStringBuilder create() {
        textView.setText(builder);
        return builder;
    }

    private SpanUtils span(Object what) {
        // EXCLUSIVE_EXCLUSIVE stops the span from growing over text appended after it.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
