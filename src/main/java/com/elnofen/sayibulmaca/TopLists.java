/*
 * Fills the score grid from the database when the screen is created.
 */
package com.elnofen.sayibulmaca;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Shows every stored score.
 */
public class TopLists extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toplists);

		GridView gridToplist = (GridView) findViewById(R.id.gridToplist);
		// The rows are read once here, so scores saved later appear only when the screen is
		// created again.
		gridToplist.setAdapter(new TopListAdapter(this, new ImageDbAdapter(this).fetchToplists()));
	}
}
