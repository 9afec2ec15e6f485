/*
 * Fills a list widget with one image row per ImageDTO in the list handed to the constructor. Row
 * count and items come straight from that list. Each picture is fetched by an ImageLoader that is
 * built once per adapter. Rows are recycled through a Holder kept in the view's tag, so the
 * ImageView lookup happens only when a row is first inflated.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ps.dto.ImageDTO;
import com.ps.dto.ImageLoader;
import com.ps.simcherchor.Constant;
import com.ps.simcherchor.R;

import java.util.ArrayList;

public class AllImageAdapter extends BaseAdapter {

	private Activity mainActivity;
	private ArrayList<ImageDTO> imageList;
	private ImageLoader mLoader;
	public  AllImageAdapter(Activity activity,ArrayList<ImageDTO> im) {
		mainActivity = activity;
		imageList = im;
		 mLoader = new ImageLoader(mainActivity);
	}
	
	public int getCount() {
		return imageList.size();
	}

	public Object getItem(int position) {
		return imageList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if(view == null){
			view = mInflater.inflate(R.layout.allimagerow, null);
			mHolder.mImageView = (ImageView) view.findViewById(R.id.imageView);
			view.setTag(mHolder);	
		}else{
			mHolder = (Holder) view.getTag();	
		}
		System.out.println(""+imageList.get(position).getImage_path());
		// The stored path is relative and is joined to the base URL with no separator added. For a
		// path "a.jpg", the loader is asked for the base URL followed directly by "a.jpg".
		mLoader.DisplayImage(Constant.simcherAppImageBaseUrl+imageList.get(position).getImage_path(), mHolder.mImageView);
		return view;
	}

	static class Holder{
		ImageView mImageView;
	}
}
