/*
 * Reuses the about screen's layout and load, then shows the back button that the parent hid and
 * makes it close this screen.
 */
package com.ps.simcherchor;

import android.os.Bundle;
import android.view.View;

/**
 * The about screen opened from MORE: the same screen, with a back button that closes it.
 */
public class AboutMeMore_Activity extends AboutMe_Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate must run first, because it finds back and hides it.
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
}
