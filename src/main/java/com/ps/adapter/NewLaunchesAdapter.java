/*
 * Renders new-launch property rows. The NewLuanchesMainDTO list drives the row count and items,
 * and a second list of image lists, matched by index, supplies each row's picture. A row shows the
 * title, property type, district, address, size and price, then loads the first image of the
 * matching list through the adapter's ImageLoader. Holders stored in view tags save the seven view
 * lookups on recycled rows.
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

public class NewLaunchesAdapter extends BaseAdapter
{	
	private Activity mainActivity;
	private ArrayList<NewLuanchesMainDTO> MainarrayList;
	
	private ArrayList<ArrayList<ImageDTO>> MyList;
	private ArrayList<ImageDTO> list;
	
	private ImageLoader mLoader;

    public NewLaunchesAdapter(Activity activity,ArrayList<NewLuanchesMainDTO> arrayList,ArrayList<ArrayList<ImageDTO>> List) {
    	mainActivity = activity;
    	this.MainarrayList= arrayList;
    	this.MyList = List;
    	mLoader = new ImageLoader(mainActivity);
	}
	
	public int getCount() {
		return MainarrayList.size();
	}

	public Object getItem(int position) {
		return MainarrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, final ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if(view == null){
			view = mInflater.inflate(R.layout.newlaunchesrow, null);
			mHolder.fullimage = (ImageView) view.findViewById(R.id.fullimageView);
			mHolder.title=(TextView)view.findViewById(R.id.title);
			
			mHolder.propertytype=(TextView)view.findViewById(R.id.text1);
			mHolder.propertydistrict=(TextView)view.findViewById(R.id.text2);
			mHolder.propertyaddress=(TextView)view.findViewById(R.id.text3);
			mHolder.propertysize=(TextView)view.findViewById(R.id.text4);
			mHolder.propertyprice=(TextView)view.findViewById(R.id.text5);
			
			view.setTag(mHolder);	
		}else{
			mHolder = (Holder) view.getTag();	
		}
		// MyList needs an entry for every main-list position, and each entry needs at least one
		// image. For position 3, the call below reads MyList.get(3).get(0).
		list = MyList.get(position);
		mHolder.title.setText(MainarrayList.get(position).getImg_title());
		// The empty-string prefix turns the getter's result into a String whatever its type, so
		// setText treats it as text. A null value shows as "null".
		mHolder.propertytype.setText(""+MainarrayList.get(position).getProperty());
		mHolder.propertydistrict.setText(""+MainarrayList.get(position).getDistrict());
		mHolder.propertyaddress.setText(""+MainarrayList.get(position).getAddress());
		// A size of 1200 is shown as "1200 sqft".
		mHolder.propertysize.setText(MainarrayList.get(position).getSize()+" sqft");
		mHolder.propertyprice.setText(""+MainarrayList.get(position).getPrice());
		mLoader.DisplayImage(Constant.simcherAppImageBaseUrl+list.get(0).getImage_path(), mHolder.fullimage);
		return view;
	}

	static class Holder{
		 ImageView fullimage;
		TextView title;
		TextView propertytype;
		TextView propertydistrict;
		TextView propertyaddress;
		TextView propertysize;
		TextView propertyprice;
		
	}
}
