/*
 * Shows listings in which each row pairs the first image of one inner image list with the title at
 * the same index of a parallel NewLuanchesMainDTO list. The row count follows the image lists, so
 * the title list must be at least as long as they are. getItem returns a whole inner list. The
 * constructor's ImageLoader fetches each picture from the base image URL plus the stored path.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.dto.ImageDTO;
import com.ps.dto.ImageLoader;
import com.ps.dto.NewLuanchesMainDTO;
import com.ps.simcherchor.Constant;
import com.ps.simcherchor.R;

import java.util.ArrayList;

public class MyListingAdapter  extends BaseAdapter
{	
	private Activity mainActivity;
	
	private ArrayList<ArrayList<ImageDTO>> MyList;
	private ArrayList<NewLuanchesMainDTO> MainarrayList;
	private ArrayList<ImageDTO> list;
	
	private ImageLoader mLoader;

    public MyListingAdapter(Activity activity,ArrayList<ArrayList<ImageDTO>> List,ArrayList<NewLuanchesMainDTO> MyarrayList) {
    	mainActivity = activity;
    	this.MyList = List;
    	this.MainarrayList = MyarrayList;
    	 mLoader = new ImageLoader(mainActivity);
	}
	
	public int getCount() {
		return MyList.size();
	}

	public Object getItem(int position) {
		return MyList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, final ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if(view == null){
			view = mInflater.inflate(R.layout.mylistingrow, null);
			mHolder.fullimage = (ImageView) view.findViewById(R.id.imageView);
			mHolder.mTextView = (TextView)view.findViewById(R.id.textView);
			view.setTag(mHolder);	
		}else{
			mHolder = (Holder) view.getTag();	
		}
		// The list field is overwritten on every call, so it holds only the images of the row
		// bound most recently. Each inner list needs at least one entry, or get(0) throws
		// IndexOutOfBoundsException.
		list = MyList.get(position);
		mLoader.DisplayImage(Constant.simcherAppImageBaseUrl+list.get(0).getImage_path(), mHolder.fullimage);
		mHolder.mTextView.setText(MainarrayList.get(position).getImg_title());
		return view;
	}

	static class Holder{
		 ImageView  fullimage;
		 TextView mTextView;
	}
}
