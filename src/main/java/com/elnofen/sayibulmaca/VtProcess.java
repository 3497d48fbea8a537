package com.elnofen.sayibulmaca;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VtProcess {

	/**
	 * Copies the database shipped in the assets to the app's database path, once. A database that
	 * is already there keeps its scores.
	 */
	public static void veriTabaniTasi(Context context) throws IOException {
		File dbFile = context.getDatabasePath(ImageDbHelper.DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(ImageDbHelper.DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
