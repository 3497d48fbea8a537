/*
 * Turns an options-menu item id into an action: each known screen item starts its activity through
 * the stored context and returns true, the exit item ends the process, and an unknown id returns
 * false so the caller treats the item as not handled.
 */
package com.elnofen.sayibulmaca;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

public class MainMenu {
	public Context context;

	// Constructor
	public MainMenu(Context context) {
		this.context = context;
	}

	public boolean startMenu(MenuItem item) {

		switch (item.getItemId()) {

	
		case R.id.action_main:
			Intent mainActivity=new Intent(context, MainSayiBulmaca.class);
            context.startActivity(mainActivity);
			break;

		case R.id.action_choose:
			Intent chooseActivity=new Intent(context, ChooseActivity.class);
            context.startActivity(chooseActivity);
			break;
		case R.id.action_toplists:
			Intent toplistActivity=new Intent(context, TopLists.class);
            context.startActivity(toplistActivity);
			break;
	
		case R.id.action_how:
			Intent howActivity=new Intent(context, HowAcivity.class);
            context.startActivity(howActivity);
			break;
		case R.id.action_about:
			Intent aboutActivity=new Intent(context, About.class);
            context.startActivity(aboutActivity);
			break;
		case R.id.action_exit:
			// Terminates the whole process, not just the current activity.
			System.exit(0);
			break;
		default:
			return false;
		}
		return true;

	}

}
