/*
 * Builds a dialog in code with an optional icon, an optional title, a message and a row of up to
 * two buttons, each button shown only when its label is non-empty. The setters just store values.
 * onCreate reads them once to build the views, and Dialog runs it on the first show or create(),
 * so set everything before showing. A button click passes the dialog and BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to the stored listener and does not dismiss the dialog by itself.
 */
package com.eldanix.rootlibrary.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.rootlibrary.utils.DisplayUtil;

/**
 * 通用提示框：图标、标题、内容，以及确定/取消按钮（未设置文字的按钮不显示）
 */
public class CommonNoticeDialog extends Dialog {

    /**
     * Drawable resource id; 0 means no icon view is added.
     */
    private int icon;
    private String title;
    private String message;
    private String posiText;
    private String negText;
    /**
     * Gravity of the message text, centered unless setContentPosi changes it.
     */
    private int contentGravity = Gravity.CENTER;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener cancelListener;

    public CommonNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes at the end of this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = DisplayUtil.dp2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(DisplayUtil.dp2px(context, 270));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DisplayUtil.dp2px(context, 8));
        root.setBackground(bg);

        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            root.addView(iconView);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The message view is always added, even when message is null, in which case it shows no
        // text.
        TextView messageView = text(context, message, 15, Color.DKGRAY);
        messageView.setGravity(contentGravity);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Negative is added first, so it sits on the left. Each button has weight 1, so two labels
        // split the row in halves and a single label fills it.
        addButton(buttons, negText, Color.GRAY, cancelListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, posiText, Color.parseColor("#F14B4B"), positiveListener, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The window's own background is made transparent so only the rounded white root shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * setTextSize(float) takes scaled pixels, so sp is used as given.
     */
    private TextView text(Context context, String content, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(content);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private void addButton(LinearLayout parent, String label, int color,
                           final DialogInterface.OnClickListener listener, final int which) {
        // A null or empty label skips the button entirely, so its listener can never be triggered.
        if (TextUtils.isEmpty(label)) {
            return;
        }
        TextView button = text(getContext(), label, 16, color);
        button.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dp2px(getContext(), 12);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the button do nothing; the dialog stays open unless the
                // listener dismisses it.
                if (listener != null) {
                    listener.onClick(CommonNoticeDialog.this, which);
                }
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so only a String-typed
     * argument lands here. onCreate shows the value in its own view, since the window title is
     * turned off.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosiText(String posiText) {
        this.posiText = posiText;
    }

    public void setNegText(String negText) {
        this.negText = negText;
    }

    /**
     * Takes a Gravity value for the message text, e.g. Gravity.START for left-aligned text.
     */
    public void setContentPosi(int gravity) {
        this.contentGravity = gravity;
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
