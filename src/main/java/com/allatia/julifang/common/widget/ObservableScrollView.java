/*
 * Forwards every scroll position change to one optional per-instance listener. It passes the new
 * and old horizontal and vertical offsets unchanged.
 */
package com.allatia.julifang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	/**
	 * Holds one listener; setting another replaces it.
	 */
	private ScrollListener scrollListener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, changes go unreported; setScrollListener(null) detaches the
		// current one.
		if (null != scrollListener) {
			scrollListener.scrollOritention(l, t, oldl, oldt);
		}
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		setScrollListener((l, t, oldl, oldt) -> listener.onScroll(l, t, t < oldt));
	}

	public interface OnScrollListener {
		void onScroll(int scrollX, int scrollY, boolean isScrollingUp);
	}

	public interface ScrollListener {
		void scrollOritention(int l, int t, int oldl, int oldt);
	}

}
