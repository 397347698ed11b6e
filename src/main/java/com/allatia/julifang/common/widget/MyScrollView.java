/*
 * Reports whether the vertical scroll offset has passed a 200 dp threshold, through one callback
 * shared by all instances, re-sending the flag on every scroll change. The callback has to be
 * registered with setCallback before any instance scrolls.
 */
package com.allatia.julifang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	/**
	 * 回调监听
	 */
	private static StopCall callback = null;
	/**
	 * Set by every constructor to 200 dp in pixels.
	 */
	private int scrollThreshold;

	public MyScrollView(Context context) {
		super(context);
		scrollThreshold = dpToPx(200);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollThreshold = dpToPx(200);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scrollThreshold = dpToPx(200);
	}

	private int dpToPx(int dp) {
		// Rounds to the nearest pixel; e.g. 200 dp at density 3.0 gives 600.5, cast to 600.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * 设置回调接口
	 */
	public static void setCallback(StopCall callback) {
		MyScrollView.callback = callback;
	}

	/**
	 * 回调接口
	 */
	public interface StopCall {
		void stopSlide (boolean isSlide);
	}

	/**
	 * 重写此方法监听滑动状态
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// Sent on every scroll event, not only on crossing; with a 600-pixel threshold, t = 601
		// sends true and t = 600 sends false.
		if (t > scrollThreshold) {
			callback.stopSlide(true);
		} else {
			callback.stopSlide(false);
		}
	}
}
