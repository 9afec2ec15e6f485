/*
 * Shows a list of contacts fetched from the server. onCreate starts a LoadUsefulContacts task
 * against Constant.simcherAppBaseUrl. The task shows a progress dialog and sends a GET with action
 * UseFullContact off the main thread. Back on the main thread, it turns each entry into a DataDTO
 * and hands the list to a UsefulContactAdapter on mListView. The activity and its inner task share
 * pDialog, arrayList and the adapter field, and onDestroy cancels the task and closes the dialog.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ps.adapter.UsefulContactAdapter;
import com.ps.dto.DataDTO;
import com.ps.dto.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class UsefulContacts_Activity extends Activity {
	ListView mListView;
private ProgressDialog pDialog;
private AsyncTask<String, Void, JSONArray> mLoadTask;
UsefulContactAdapter mUsefulContactAdapter;
private JSONParser jsonParser = new JSONParser();
ArrayList<DataDTO> arrayList;
ImageButton Back;

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_usefulcontacts);
		
		mListView=(ListView)findViewById(R.id.listView);
		Back=(ImageButton)findViewById(R.id.back);
		// execute runs onPreExecute on this thread before it returns, so pDialog is already set by
		// the time onDestroy can dismiss it.
		mLoadTask = new LoadUsefulContacts().execute(Constant.simcherAppBaseUrl);
		
		Back.setOnClickListener(new View.OnClickListener() {
			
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

class LoadUsefulContacts extends AsyncTask<String, Void, JSONArray>{
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(UsefulContacts_Activity.this);
		pDialog.setMessage("Please Wait....");
		pDialog.setIndeterminate(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setCancelable(true);
		pDialog.show();
	}

	@Override
	protected JSONArray doInBackground(String... args) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "UseFullContact"));

		// args[0] is the base URL given to execute, and the parser's result, which may be null,
		// reaches onPostExecute only if the task was not cancelled.
		JSONArray json = jsonParser.makeHttpRequest(args[0], "GET", params);
		
		return json;

	}

	@Override
	protected void onPostExecute(JSONArray result) {
		pDialog.dismiss();
		super.onPostExecute(result);
		arrayList=new ArrayList<DataDTO>();
		
		try {
			
			// Expects an array whose first object holds a "data" array of objects with name,
			// phone_no and email. A null result or a missing key throws and is caught below,
			// leaving arrayList with only the rows added before the failure, or empty.
			JSONArray temp=result.getJSONObject(0).getJSONArray("data");
			
			for (int i = 0; i < temp.length(); i++) {

			JSONObject mydata = temp.getJSONObject(i);

			DataDTO mDto=new DataDTO();

			mDto.setName(mydata.getString("name"));
			mDto.setPhoneNo(mydata.getString("phone_no"));
		    mDto.setMyEmailId(mydata.getString("email"));
			
			arrayList.add(mDto);
				
			}
		}catch (Exception e) {}		
		
		System.out.println(arrayList.size());
		
		if (arrayList != null) {
			
			mUsefulContactAdapter=new UsefulContactAdapter(UsefulContacts_Activity.this, arrayList);
			
			mListView.setAdapter(mUsefulContactAdapter);		
		}
			}
	}
}
