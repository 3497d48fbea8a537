package com.elnofen.sayibulmaca;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, which VtProcess copies from the assets on the first start. The tables
 * come with that file, so there is nothing to create or upgrade here.
 */
public class ImageDbHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "sayibulmaca.db";
	private static final int DB_VERSION = 1;

	public ImageDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
