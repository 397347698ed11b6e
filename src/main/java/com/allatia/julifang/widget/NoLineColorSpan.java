/*
 * A clickable span that only turns the underline off and sets no color, leaving text color to
 * other spans.
 */
package com.allatia.julifang.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 无下划线的可点击文字，颜色由外部的ForegroundColorSpan决定
 */
public abstract class NoLineColorSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
