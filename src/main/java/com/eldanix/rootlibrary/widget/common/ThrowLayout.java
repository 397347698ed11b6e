/*
 * Covers its sibling content with either a loading spinner or an icon-and-text notice, chosen by
 * an integer status code. setEmptyStatus switches which child group is visible and sets the
 * background, icon and text. The constructor starts in the hidden state. A click on the overlay
 * calls the retry listener, except while loading or in the no-retry empty state; when hidden the
 * view is gone and gets no clicks.
 */
package com.eldanix.rootlibrary.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldanix.rootlibrary.R;

/**
 * 覆盖在内容上的加载/异常页：1001隐藏，1002加载中，1003网络异常，1004数据为空，
 * 1005系统错误，1006数据为空（无重试）
 */
public class ThrowLayout extends FrameLayout {

    /**
     * The codes are private, so callers pass the raw numbers listed in the class comment.
     */
    private static final int STATUS_HIDE = 1001;
    private static final int STATUS_LOADING = 1002;
    private static final int STATUS_NET_ERROR = 1003;
    private static final int STATUS_EMPTY = 1004;
    private static final int STATUS_SYS_ERROR = 1005;
    private static final int STATUS_NO_DATA = 1006;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView messageView;
    private OnRetryListener retryListener;
    /**
     * Read by the click handler to decide whether a tap retries.
     */
    private int status = STATUS_HIDE;

    public ThrowLayout(Context context) {
        this(context, null);
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        box.addView(imageView);
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        // Top padding is 24 raw pixels, not dp.
        messageView.setPadding(0, 24, 0, 0);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Being clickable makes the overlay take the touches, so views beneath it get none while
        // it is visible.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // E.g. 1003, 1004 and 1005 retry, while 1002 and 1006 do not.
                if (retryListener != null && status != STATUS_LOADING && status != STATUS_NO_DATA) {
                    retryListener.onRetry();
                }
            }
        });
        setEmptyStatus(STATUS_HIDE);
    }

    public void setEmptyStatus(int status) {
        // Stored first, even for hide, so the click handler always sees the latest code.
        this.status = status;
        if (status == STATUS_HIDE) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = status == STATUS_LOADING;
        // Transparent while loading, so the content below shows around the spinner; white for
        // notices, so that content is covered.
        setBackgroundColor(loading ? Color.TRANSPARENT : Color.WHITE);
        // The spinner shows only while loading; the next line toggles the image's parent, the
        // whole icon-and-text box, the opposite way.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        ((View) imageView.getParent()).setVisibility(loading ? GONE : VISIBLE);
        int icon = 0;
        int message;
        switch (status) {
            case STATUS_NET_ERROR:
                icon = R.mipmap.icon_common_wifi_dialog;
                message = R.string.throw_net_error;
                break;
            case STATUS_SYS_ERROR:
                icon = R.mipmap.icon_common_system_dialog;
                message = R.string.throw_sys_error;
                break;
            case STATUS_EMPTY:
                message = R.string.throw_empty_retry;
                break;
            // Covers 1006 and any unlisted code with the plain empty text and no icon; for 1002 it
            // only fills the hidden box.
            default:
                message = R.string.throw_empty;
                break;
        }
        if (icon != 0) {
            imageView.setImageResource(icon);
        }
        // Hides the image when the state has no icon, so a previous state's icon does not linger.
        imageView.setVisibility(icon != 0 ? VISIBLE : GONE);
        messageView.setText(message);
    }

    public void setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void hide() {
        setEmptyStatus(STATUS_HIDE);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
