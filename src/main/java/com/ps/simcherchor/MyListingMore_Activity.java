/*
 * Shows all listings in a grid, and a tap opens AllImageMylist_Activity with the grid position.
 * LoadMyListing fetches the GetListingAll action, then rebuilds two public static lists. arrayList
 * gets one listing record per response entry, and ImageList gets that entry's images at the same
 * index. The adapter is built from both lists, so the position sent on is an index into the same
 * order.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.ps.adapter.MyListingAdapter;
import com.ps.dto.ImageDTO;
import com.ps.dto.JSONParser;
import com.ps.dto.NewLuanchesMainDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyListingMore_Activity extends Activity {
	GridView mGridView;
	MyListingAdapter myListingAdapter;
	ImageButton back;
	/**
	 * Rebuilt from scratch on each load. Because the field is static, a later load replaces what
	 * an earlier one stored.
	 */
	public static ArrayList<NewLuanchesMainDTO> arrayList;
	/**
	 * Scratch list for the entry being parsed. A new one is made for each entry, so each inner
	 * list in ImageList is its own list.
	 */
	ArrayList<ImageDTO> TempList;
	public static ArrayList<ArrayList<ImageDTO>> ImageList;
	private ProgressDialog pDialog;
	private AsyncTask<String, Void, JSONArray> mLoadTask;
	private JSONParser jsonParser = new JSONParser();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mylisting);
		mGridView = (GridView) findViewById(R.id.gridView);
		back = (ImageButton) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		mLoadTask = new LoadMyListing().execute(Constant.simcherAppBaseUrl);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent mIntent = new Intent(MyListingMore_Activity.this,
						AllImageMylist_Activity.class);
				// Sends the grid position as an int extra named "id", not the listing's server id.
				mIntent.putExtra("id", position);
				startActivity(mIntent);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A screen closed or turned while loading drops its load and dialog; a new screen loads again.
		mLoadTask.cancel(true);
		pDialog.dismiss();
		super.onDestroy();
	}

	class LoadMyListing extends AsyncTask<String, Void, JSONArray> {
		String Text, ImagePath;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MyListingMore_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected JSONArray doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", "GetListingAll"));
			JSONArray json = jsonParser.makeHttpRequest(args[0], "GET", params);
			return json;
		}

		/**
		 * Both lists are replaced before parsing, so a reload never appends to old data.
		 */
		protected void onPostExecute(JSONArray result) {
			arrayList = new ArrayList<NewLuanchesMainDTO>();
			ImageList = new ArrayList<ArrayList<ImageDTO>>();
			pDialog.dismiss();
			super.onPostExecute(result);

			try {
				// Each entry must hold a "data" object and an "image" array. A missing key or a
				// null result throws, the exception is dropped, and the entries parsed before it
				// stay in the lists.
				for (int i = 0; i < result.length(); i++) {
					JSONObject mainJsonObject = result.getJSONObject(i);
					JSONObject MyData = mainJsonObject.getJSONObject("data");
					NewLuanchesMainDTO mainDTO = new NewLuanchesMainDTO();
					mainDTO.setId(MyData.getString("id"));
					mainDTO.setUser_id(MyData.getString("user_id"));
					mainDTO.setR_type(MyData.getString("r_type"));
					mainDTO.setTitle(MyData.getString("title"));
					mainDTO.setProperty(MyData.getString("property"));
					mainDTO.setDistrict(MyData.getString("district"));
					mainDTO.setAddress(MyData.getString("address"));
					mainDTO.setBed(MyData.getString("bed"));
					mainDTO.setBath(MyData.getString("bath"));
					mainDTO.setLiving(MyData.getString("living"));
					mainDTO.setUtility(MyData.getString("utility"));
					mainDTO.setConstructed(MyData.getString("constructed"));
					mainDTO.setTenure(MyData.getString("tenure"));
					mainDTO.setSize(MyData.getString("size"));
					mainDTO.setPrice(MyData.getString("price"));
					mainDTO.setDescription(MyData.getString("description"));
					mainDTO.setDates(MyData.getString("dates"));
					mainDTO.setImg_title(MyData.getString("img_title"));
					arrayList.add(mainDTO);
					JSONArray jsonArray = mainJsonObject.getJSONArray("image");
					TempList = new ArrayList<ImageDTO>();
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject MYImage = jsonArray.getJSONObject(j);
						ImageDTO imageDTO = new ImageDTO();
						imageDTO.setId(MYImage.getString("id"));
						imageDTO.setList_id(MYImage.getString("list_id"));
						// The image path is read from the "image_list" key.
						imageDTO.setImage_path(MYImage.getString("image_list"));
						TempList.add(imageDTO);
					}
					ImageList.add(TempList);
				}
			} catch (Exception e) {

			}
			// arrayList was assigned a new list above, so this check always passes and the grid
			// gets an adapter even when parsing produced no rows.
			if (arrayList != null) {
				mGridView.setAdapter(new MyListingAdapter(MyListingMore_Activity.this, ImageList,
						arrayList));
			}
		}
	}
}
