/*
 * Supplies a list widget with one row per CEADTO, taking row count and items from the list passed
 * in. Each row is inflated from the same row layout that MyListingAdapter uses, and its ImageView
 * is cached in a Holder stored in the view's tag.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ps.dto.CEADTO;
import com.ps.dto.ImageLoader;
import com.ps.simcherchor.R;

import java.util.ArrayList;

public class CEAAdapter extends BaseAdapter {

	ArrayList<CEADTO> arrayList;
	private Activity mainActivity;
	private ImageLoader mLoader;

    public CEAAdapter(Activity activity,ArrayList<CEADTO> Mydata) {
    	mainActivity = activity;
    	this.arrayList= Mydata;
    	 mLoader = new ImageLoader(mainActivity);
	}
	
	public int getCount() {
		return arrayList.size();
	}

	public Object getItem(int position) {
		return arrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is inflated only when the list offers no view to reuse. Otherwise the Holder saved
	 * in the recycled view's tag is taken back, which skips the findViewById lookup.
	 */
	public View getView(final int position, View view, final ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if(view == null){
			view = mInflater.inflate(R.layout.mylistingrow, null);
			mHolder.fullimage = (ImageView) view.findViewById(R.id.imageView);
			view.setTag(mHolder);	
		}else{
			mHolder = (Holder) view.getTag();	
		}
		return view;
	}

	static class Holder{
		 ImageView fullimage;
	}
}
