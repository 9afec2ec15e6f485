/*
 * Fills a list with one row per DataDTO of the list given at construction, showing its name, phone
 * number and email. getView inflates the row layout only when no recycled view arrives. It stores
 * the three text views in a Holder set as the view's tag and fills them from the item at that
 * position on every call.
 */
package com.ps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ps.dto.DataDTO;
import com.ps.simcherchor.R;

import java.util.ArrayList;

/**
 * One row per contact: its name, phone number and email.
 */
public class UsefulContactAdapter extends BaseAdapter {

	private Activity mainActivity;
	/**
	 * The list is kept by reference, so the count and the rows reflect the caller's list as it
	 * stands at each call.
	 */
	ArrayList<DataDTO> arrayList;

	public UsefulContactAdapter(Activity activity, ArrayList<DataDTO> myData) {
		mainActivity = activity;
		arrayList = myData;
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
		if (view == null) {
			view = mInflater.inflate(R.layout.usefullcontactsrow, null);
			mHolder.name = (TextView) view.findViewById(R.id.name);
			mHolder.phone = (TextView) view.findViewById(R.id.phoneno);
			mHolder.email = (TextView) view.findViewById(R.id.emailid);
			view.setTag(mHolder);
		} else {
			mHolder = (Holder) view.getTag();
		}
		// The three lookups all read the same position, so an index past the end throws before any
		// text is set.
		mHolder.name.setText(arrayList.get(position).getName());
		mHolder.phone.setText(arrayList.get(position).getPhoneNo());
		mHolder.email.setText(arrayList.get(position).getMyEmailId());
		return view;
	}

	static class Holder {
		TextView name;
		TextView phone;
		TextView email;
	}
}
