/*
 * Shows the MORE tab's menu: eight rows, each an icon with a label, and a tap opens that row's
 * screen. MoreAdapter builds the rows from two parallel arrays, and onItemClick maps each position
 * straight to an activity. The arrays and the branches must therefore stay in the same order.
 */
package com.ps.simcherchor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ps.adapter.MoreAdapter;

public class More_Activity extends Activity implements AdapterView.OnItemClickListener {
	 
	ListView mListView;
	 MoreAdapter moreAdapter;
	 /**
	  * Entry i of MyData and entry i of MyList make row i, so both arrays need the same length and
	  * order. For example, index 4 pairs report1 with "Property News", which opens
	  * PropertyNews_Activity.
	  */
	 int[] MyData={R.drawable.aboutme1,R.drawable.launch1,R.drawable.icovideo1,R.drawable.mylist1,R.drawable.report1,R.drawable.cfa1,R.drawable.contact1,R.drawable.usefulc1};
	 String[] MyList={"About Me","New Launches","Video Gallery","My Listing","Property News","CEA Registered","My Contacts","Useful Contacts"};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more);
		
		mListView=(ListView)findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
		moreAdapter=new MoreAdapter(this,MyData,MyList);
		mListView.setAdapter(moreAdapter);
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	if(pos==0){
		Intent mIntent=new Intent(More_Activity.this,AboutMeMore_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==1){
		Intent mIntent=new Intent(More_Activity.this,NewLaunchesMore_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==2){
		Intent mIntent=new Intent(More_Activity.this,VideoGallery_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==3){
		Intent mIntent=new Intent(More_Activity.this,MyListingMore_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==4){
		Intent mIntent=new Intent(More_Activity.this,PropertyNews_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==5){
		Intent mIntent=new Intent(More_Activity.this,CEARegistered_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==6){
		Intent mIntent=new Intent(More_Activity.this,MyConacts_Activity.class);
		startActivity(mIntent);
	}
	else if(pos==7){
		Intent mIntent=new Intent(More_Activity.this,UsefulContacts_Activity.class);
		startActivity(mIntent);
	}
		
		
	}
	
}
