/*
 * GardaTroUtils.expandViewTouchDelegate posts this Runnable to the view's parent. It enables the
 * view, grows its hit rectangle (in parent coordinates) by the four margins and installs a
 * TouchDelegate on the parent.
 */
package com.gardatro.sdk.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class ViewTouchExpander implements Runnable {

	private final View view;
	private final int extraTop;
	private final int extraBottom;
	private final int extraLeft;
	private final int extraRight;

	ViewTouchExpander(View view, int top, int bottom, int left, int right) {
		this.view = view;
		this.extraTop = top;
		this.extraBottom = bottom;
		this.extraLeft = left;
		this.extraRight = right;
	}

	@Override
	public final void run() {
		Rect rect = new Rect();
		view.setEnabled(true);
		view.getHitRect(rect);
		// A hit rect of (10,10)-(50,50) with 5 on each side becomes (5,5)-(55,55).
		rect.top -= extraTop;
		rect.bottom += extraBottom;
		rect.left -= extraLeft;
		rect.right += extraRight;
		TouchDelegate touchdelegate = new TouchDelegate(rect, view);
		if (View.class.isInstance(view.getParent())) {
			((View) view.getParent()).setTouchDelegate(touchdelegate);
		}
	}
}
