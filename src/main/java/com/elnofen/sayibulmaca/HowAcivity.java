/*
 * Screen that only inflates the how-to-play layout and has no other behaviour.
 */
package com.elnofen.sayibulmaca;

import android.app.Activity;
import android.os.Bundle;

public class HowAcivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how);
	}
}
