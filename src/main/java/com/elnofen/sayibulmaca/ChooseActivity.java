/*
 * Start screen that lets the player pick the range of the guessing game and opens the other
 * screens. On creation it first calls VtProcess.veriTabaniTasi, then wires five buttons. The two
 * range buttons write the chosen upper bound into the CHOOSE row named SINIR before starting
 * MainSayiBulmaca, which reads that row back. The other buttons and the options menu only start
 * activities.
 */
package com.elnofen.sayibulmaca;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class ChooseActivity extends Activity {

	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose); 
		
		try{
			// Runs before any button can be tapped, so it precedes every database access started
			// from this screen; an IOException is only printed and the screen still loads.
			VtProcess.veriTabaniTasi(this);
		}catch(IOException e){
			e.printStackTrace();
		}

		Button btn100 = (Button) findViewById(R.id.btn100);
		Button btn1000 = (Button) findViewById(R.id.btn1000);
		Button btnToplist = (Button) findViewById(R.id.btnToplist);
		Button btnHowTo = (Button) findViewById(R.id.btnHowTo);
		Button btnAbout = (Button) findViewById(R.id.btnAbout);		

		btn100.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				insertToDb(100);
			}

		});

		btn1000.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				insertToDb(1000);


			}

		});
		
		btnToplist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i=new Intent(getApplicationContext(), TopLists.class);
				startActivity(i);


			}

		});
		
		btnHowTo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(), HowAcivity.class);
				startActivity(i);
				


			}

		});
		

	btnAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				 Intent i=new Intent(getApplicationContext(), About.class);
				 startActivity(i);


			}

		});




	}

	/**
	 * sinir is an int, so the concatenated SQL always holds a plain number, e.g. 100 gives
	 * VALUE=100. The update completes before the game screen is started, so that screen's onCreate
	 * reads the new bound.
	 */
	protected void insertToDb(int sinir) {
		ImageDbAdapter mDbAdapter=new ImageDbAdapter(this);

		String sql="Update CHOOSE set VALUE=" + sinir + " WHERE NAME ='SINIR'";

		mDbAdapter.execSecim(sql);

		Intent i=new Intent(getApplicationContext(), MainSayiBulmaca.class);
		startActivity(i);

	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

   //menü seçenekleri
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// MainMenu starts the chosen screen or exits the process, and returns false for items it
		// does not know.
		MainMenu mn=new MainMenu(this);
		return mn.startMenu(item);
	}
	
	

}
