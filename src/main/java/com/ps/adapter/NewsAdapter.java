/*
 * Lists news items, one row per NewsDTO, showing each item's publication date and title. Each
 * row's picture is loaded through an ImageLoader created along with the adapter. Rows are inflated
 * once and then reused, with their views cached in a Holder kept in the view's tag.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.dto.ImageLoader;
import com.ps.dto.NewsDTO;
import com.ps.simcherchor.R;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter
{	
	
	private Activity mainActivity;
	ArrayList<NewsDTO> arrayList;
	private ImageLoader mLoader;
    public NewsAdapter(Activity activity,ArrayList<NewsDTO> myData) {
    	mainActivity = activity;
    	arrayList= myData;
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

	public View getView(int position, View view, ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if(view == null){
			view = mInflater.inflate(R.layout.newsrow, null);
			mHolder.date = (TextView) view.findViewById(R.id.date);
			mHolder.title = (TextView) view.findViewById(R.id.title);
			mHolder.dis = (TextView) view.findViewById(R.id.dis);
			mHolder.newsimage= (ImageView) view.findViewById(R.id.newsimage);
			
			view.setTag(mHolder);	
		}else{
			mHolder = (Holder) view.getTag();	
		}
		// Text is bound on every call, whether the row is new or reused, so a recycled row never
		// keeps the previous item's date or title.
		mHolder.date.setText(arrayList.get(position).getPubDate());
		mHolder.title.setText(arrayList.get(position).getTitle());
		// Unlike the property adapters, this one passes the image path to the loader unchanged,
		// with no base URL in front. Each NewsDTO must therefore already hold a complete image
		// address.
		mLoader.DisplayImage(arrayList.get(position).getImagePath(), mHolder.newsimage);
		return view;
	}

	static class Holder{
		TextView date;
		TextView title;
		TextView dis;
		ImageView newsimage;
	}
}
