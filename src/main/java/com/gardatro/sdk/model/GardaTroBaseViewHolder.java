/*
 * List-adapter view holder: get inflates a new row and tags its root with the holder, or reuses
 * the holder tagged on a recycled view. getView caches child lookups by id, so findViewById runs
 * once per id for each row.
 */
package com.gardatro.sdk.model;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GardaTroBaseViewHolder {
	private SparseArray views;
	private View convertView;

	private GardaTroBaseViewHolder(Context context, ViewGroup parent, int layoutId) {
		views = new SparseArray();
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,
			false);
		// The tag is how a recycled row finds its holder again in get.
		convertView.setTag(this);
	}

	public static GardaTroBaseViewHolder get(Context context, View convertView,
		ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new GardaTroBaseViewHolder(context, parent, layoutId);
		}
		
		// A recycled view must have been inflated by this class, since its tag is cast back to a
		// holder.
		return (GardaTroBaseViewHolder) convertView.getTag();
	}

	public View getView(int viewId) {
		View view = (View) views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			// A null result is cached too, so a missing id is looked up again on every call.
			this.views.put(viewId, view);
		}
		return view;
	}

	public View getConvertView() {
		return this.convertView;
	}
}
