/*
 * Fills a list in which each row pairs a label with the icon at the same index of a parallel
 * array. getView inflates a row only when no recycled view is passed in. It keeps the row's image
 * and text views in a Holder set as the view's tag, so a recycled row skips the lookups and only
 * has its content rewritten.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.simcherchor.R;

/**
 * One row per label, with the icon at the same index beside it.
 */
public class MoreAdapter extends BaseAdapter {

	private Activity mainActivity;
	private int[] icons;
	private String[] labels;

	public MoreAdapter(Activity activity, int[] MyData, String[] MyList) {
		mainActivity = activity;
		icons = MyData;
		labels = MyList;
	}

	/**
	 * The count comes from labels alone, so icons must have at least as many entries, or getView
	 * throws for the positions past its end.
	 */
	public int getCount() {
		return labels.length;
	}

	public Object getItem(int position) {
		return labels[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if (view == null) {
			view = mInflater.inflate(R.layout.morerow, null);
			mHolder.mImageView = (ImageView) view.findViewById(R.id.imageView);
			mHolder.mTextView = (TextView) view.findViewById(R.id.textView);
			view.setTag(mHolder);
		} else {
			mHolder = (Holder) view.getTag();
		}
		mHolder.mImageView.setImageResource(icons[position]);
		mHolder.mTextView.setText(labels[position]);
		return view;
	}

	static class Holder {
		ImageView mImageView;
		TextView mTextView;
	}
}
