/*
 * Shows a list of videos fetched from the server. onCreate starts a LoadViedo task against
 * Constant.simcherAppBaseUrl. The task shows a progress dialog and sends a GET with action
 * GetVideo off the main thread. Back on the main thread, it builds a VideoDTO for each entry and
 * sets a VideoGalleryAdapter on mListView. The task and the activity share pDialog and arrayList,
 * and onDestroy cancels the task and closes the dialog.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ps.adapter.VideoGalleryAdapter;
import com.ps.dto.JSONParser;
import com.ps.dto.VideoDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoGallery_Activity extends Activity {
ListView mListView;
VideoGalleryAdapter mVideoGalleryAdapter;
private JSONParser jsonParser = new JSONParser();
private ProgressDialog pDialog;
private AsyncTask<String, Void, JSONArray> mLoadTask;
ArrayList<VideoDTO>arrayList;

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_videogallery);
		
		mListView=(ListView)findViewById(R.id.listView);
		
		// execute runs onPreExecute at once on this thread, so pDialog is set before onDestroy can
		// dismiss it.
		mLoadTask = new LoadViedo().execute(Constant.simcherAppBaseUrl);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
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

class LoadViedo extends AsyncTask<String, Void, JSONArray>{
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(VideoGallery_Activity.this);
		pDialog.setMessage("Please Wait....");
		pDialog.setIndeterminate(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setCancelable(true);
		pDialog.show();
	}

	@Override
	protected JSONArray doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "GetVideo"));

		// The request result may be null. A cancelled task skips onPostExecute, so the dialog is
		// then closed only by onDestroy.
		JSONArray json = jsonParser.makeHttpRequest(args[0], "GET", params);
		
		return json;

	}

	@Override
	protected void onPostExecute(JSONArray result) {
		pDialog.dismiss();
		super.onPostExecute(result);
		arrayList=new ArrayList<VideoDTO>();
		
		try {
			
			// Unlike the contacts screen, the first element here is itself the array of video
			// objects, each needing id, user_id, video_url, video_title and type. A missing key
			// stops the loop at that row, and the list shows only the rows parsed before it.
			JSONArray mJsonArray=result.getJSONArray(0);
			for (int i = 0; i < mJsonArray.length(); i++) {

				JSONObject mydata = mJsonArray.getJSONObject(i);

			
				VideoDTO mDto=new VideoDTO();

				mDto.setId(mydata.getString("id"));
				mDto.setUser_id(mydata.getString("user_id"));
				mDto.setVideo_url(mydata.getString("video_url"));
				mDto.setVideo_title(mydata.getString("video_title"));
				mDto.setType(mydata.getString("type"));
				
				arrayList.add(mDto);
				
			}
		}catch (Exception e) {}		
		
		System.out.println(arrayList.size());
		
		if (arrayList != null) {
			
			mVideoGalleryAdapter=new VideoGalleryAdapter(VideoGallery_Activity.this, arrayList);
			
			mListView.setAdapter(mVideoGalleryAdapter);		
		}
			}
	}

}
