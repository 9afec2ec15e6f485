/*
 * Shows the listings that the server returns for the "GetListingLast" action in a list, with the
 * back button hidden. onCreate starts a NewLaunches task on a full endpoint address. The task
 * shows a progress dialog, runs the GET request on a worker thread, and then parses the JSON array
 * into two static parallel lists before setting the adapter. Entry i of arrayList holds one
 * listing's fields and entry i of ImageList holds its images. Tapping a row opens
 * AllImage_Activity with the row position as "id".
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ps.adapter.NewLaunchesAdapter;
import com.ps.dto.ImageDTO;
import com.ps.dto.JSONParser;
import com.ps.dto.NewLuanchesMainDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewLaunches_Activity extends Activity{
	
	ListView mListView;
	NewLaunchesAdapter mLaunchesAdapter;
    /**
     * These static lists are separate from the same-named ones in NewLaunchesMore_Activity, and
     * each finished load replaces them.
     */
    public static ArrayList<NewLuanchesMainDTO> arrayList;
    public static ArrayList<ArrayList<ImageDTO>> ImageList;
    ImageButton back;
	private ProgressDialog pDialog;
	private AsyncTask<String, Void, JSONArray> mLoadTask;
	// Creating JSON Parser object
	private JSONParser jsonParser = new JSONParser();
	ArrayList<ImageDTO> TempList;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newlaunches);
		
		mListView=(ListView)findViewById(R.id.listView);
		back=(ImageButton)findViewById(R.id.back);
		// The back button stays hidden here, so the system back key is the only way to leave this
		// screen.
		back.setVisibility(View.GONE);
		// The endpoint is written out in full here, while the other listing screens use
		// Constant.simcherAppBaseUrl. The handle is kept so onDestroy can cancel the load.
		mLoadTask = new NewLaunches().execute("http://webservice.example/Android/property_new/simcher/websevice/index.php");
		
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent mIntent=new Intent(NewLaunches_Activity.this, AllImage_Activity.class);
				// Only the row position goes in the intent; the listing data remains in the static
				// lists.
				mIntent.putExtra("id", position);
				startActivity(mIntent);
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

	class NewLaunches extends AsyncTask<String, Void, JSONArray> {

		String Text,ImagePath;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(NewLaunches_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Back closes the dialog but does not cancel the task, which still fills the list.
			pDialog.setCancelable(true);
			pDialog.show();

		}

		@Override
		protected JSONArray doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The action name is the only request parameter, the same as in
			// NewLaunchesMore_Activity.
			params.add(new BasicNameValuePair("action", "GetListingLast"));
			JSONArray json=jsonParser.makeHttpRequest(args[0], "GET", params);
			// getting response
			return json;
		}

		@Override
		protected void onPostExecute(JSONArray result) {

			// Fresh lists replace the static ones, so earlier results are dropped rather than
			// extended.
			arrayList = new ArrayList<NewLuanchesMainDTO>();
			ImageList = new ArrayList<ArrayList<ImageDTO>>();
			// The dialog is dismissed before parsing, so a parse failure does not leave it open.
			pDialog.dismiss();
			super.onPostExecute(result);
			try {
				// Any missing key throws, and the catch ends the loop while keeping the entries
				// parsed so far. A null result throws at length() and leaves both lists empty.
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

					// The listing is added before its images are read, so if the "image" array is
					// missing, arrayList ends one item longer than ImageList.
					NewLaunches_Activity.arrayList.add(mainDTO);

					JSONArray jsonArray = mainJsonObject.getJSONArray("image");

					TempList = new ArrayList<ImageDTO>();
					for (int j = 0; j < jsonArray.length(); j++) {

						JSONObject MYImage = jsonArray.getJSONObject(j);

						ImageDTO imageDTO = new ImageDTO();
						imageDTO.setId(MYImage.getString("id"));
						imageDTO.setList_id(MYImage.getString("list_id"));
						imageDTO.setImage_path(MYImage.getString("image_list"));

						TempList.add(imageDTO);
					}
					// for a array list
					ImageList.add(TempList);
				}

			} catch (Exception e) {

			}
			// The two printed sizes differ only when an entry failed after its listing was stored,
			// for example 2 and 1 when the second of three entries lacks "image".
			System.out.println(arrayList.size());
			System.out.println(ImageList.size());
			if (NewLaunches_Activity.arrayList != null) {
				// NewLaunchesAdapter receives arrayList first, then ImageList.
				mLaunchesAdapter = new NewLaunchesAdapter(NewLaunches_Activity.this,
						arrayList,ImageList);
				mListView.setAdapter(mLaunchesAdapter);
			}
		}
	}
}
