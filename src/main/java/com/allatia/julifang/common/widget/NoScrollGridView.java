/*
 * Makes the grid measure the full height of all its rows instead of a bounded viewport, so it can
 * sit inside another scrolling container. It also lets a caller give one image view and the grid
 * itself the same fixed width and height.
 */
package com.allatia.julifang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits within a MeasureSpec's size bits, so AT_MOST with it gives
		// the grid effectively unlimited height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST));
	}
	
	
	public void setOneImageLayoutParams(ImageView view ,int width, int height) {
		view.setLayoutParams(new ViewGroup.LayoutParams(width,height));
		view.layout(0, 0, width, height);

		// The grid's parent must be a LinearLayout, or this cast throws ClassCastException.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		setLayoutParams(layoutParams);
	}
}
