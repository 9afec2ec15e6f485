/*
 * Shows the agent's CEA registration record and photo from the web service. onCreate finds the
 * eight text views and the photo view and starts LoadCEA. onPreExecute shows a progress dialog and
 * doInBackground sends the "CEARegistered" action. onPostExecute dismisses the dialog, copies the
 * record into a CEADTO, writes each field behind its label and loads the photo through the
 * ImageLoader. onDestroy cancels the task and dismisses the dialog.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.dto.CEADTO;
import com.ps.dto.ImageLoader;
import com.ps.dto.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the agent's CEA record (action "CEARegistered") and photo.
 */
public class CEARegistered_Activity extends Activity {
	TextView Name, RegNo, RegPeriod, Awards, DisciplinaryActions, Remarks, AgentName, LicenceNumber;
	ImageView Photo;
	private ImageLoader mLoader;
	private JSONParser jsonParser = new JSONParser();
	/**
	 * Assigned in onPreExecute, which execute runs before it returns, so onDestroy finds a dialog
	 * to dismiss.
	 */
	private ProgressDialog pDialog;
	private AsyncTask<String, Void, JSONArray> mLoadTask;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cearegistered);

		Photo = (ImageView) findViewById(R.id.imageView);
		Name = (TextView) findViewById(R.id.textViewName);
		RegNo = (TextView) findViewById(R.id.textViewRegNo);
		RegPeriod = (TextView) findViewById(R.id.textViewRegPeriod);
		Awards = (TextView) findViewById(R.id.textViewAwards);
		DisciplinaryActions = (TextView) findViewById(R.id.textViewDisciplinaryActions);
		Remarks = (TextView) findViewById(R.id.textViewRemarks);
		AgentName = (TextView) findViewById(R.id.textViewEstAgantName);
		LicenceNumber = (TextView) findViewById(R.id.textViewLicenceNumber);
		mLoader = new ImageLoader(this);
		mLoadTask = new LoadCEA().execute(Constant.simcherAppBaseUrl);
	}

	@Override
	protected void onDestroy() {
		// A screen closed or turned while loading drops its load and dialog; a new screen loads again.
		mLoadTask.cancel(true);
		pDialog.dismiss();
		super.onDestroy();
	}

	class LoadCEA extends AsyncTask<String, Void, JSONArray> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CEARegistered_Activity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Back dismisses the dialog without stopping the request, so the result still fills
			// the screen when it arrives.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected JSONArray doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", "CEARegistered"));
			// The service address comes in as args[0], and the action is the only query parameter.
			return jsonParser.makeHttpRequest(args[0], "GET", params);
		}

		protected void onPostExecute(JSONArray result) {
			// Dismissed before parsing, so a failed parse still closes the dialog.
			pDialog.dismiss();
			super.onPostExecute(result);
			// A null or malformed response, or a missing key, leaves the screen empty.
			try {
				// Reads the first object of the data array inside the first element; for example,
				// [{"data":[{"name":"A",...}]}] gives the record named A.
				JSONObject mydata = result.getJSONObject(0).getJSONArray("data").getJSONObject(0);
				CEADTO mDto = new CEADTO();
				// getString throws for a missing key, and every read comes before any text is set,
				// so all eleven keys must be present or no field is written.
				mDto.setId(mydata.getString("id"));
				mDto.setUserId(mydata.getString("user_id"));
				mDto.setName(mydata.getString("name"));
				mDto.setRegNo(mydata.getString("reg_no"));
				mDto.setRegPeriod(mydata.getString("reg_period"));
				mDto.setAward(mydata.getString("award"));
				mDto.setD_Action(mydata.getString("d_action"));
				mDto.setRemark(mydata.getString("remark"));
				mDto.setAgentName(mydata.getString("agent_name"));
				mDto.setLicense(mydata.getString("license"));
				mDto.setPhoto(mydata.getString("photo"));

				// Each label is fixed text; for example, a reg_no of 2 shows as "Registration No:
				// 2".
				Name.setText("Name: " + mDto.getName());
				RegNo.setText("Registration No: " + mDto.getRegNo());
				RegPeriod.setText("Registration Period: " + mDto.getRegPeriod());
				Awards.setText("Awards: " + mDto.getAward());
				DisciplinaryActions.setText("Disciplinary Actions: " + mDto.getD_Action());
				Remarks.setText("Remarks: " + mDto.getRemark());
				AgentName.setText("Estate Agent: " + mDto.getAgentName());
				LicenceNumber.setText("Licence Number: " + mDto.getLicense());
				// The photo value is a path appended to the image base address, not a full URL.
				mLoader.DisplayImage(Constant.simcherAppImageBaseUrl + mDto.getPhoto(), Photo);
			} catch (Exception e) {
			}
		}
	}
}
