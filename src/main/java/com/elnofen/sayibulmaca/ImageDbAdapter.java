/*
 * Gives the app access to its SQLite tables through ImageDbHelper; the insert, exec and fetch
 * methods each open their own connection, run one statement or query and close it again, so their
 * callers need not open or close anything. Toplist rows are mapped to and from Toplist objects
 * column by column. The CHOOSE table acts as a name/value store, read with a bound parameter in
 * fetchSecim and written with raw SQL in execSecim. The column constants and projection arrays are
 * shared by every query here.
 */
package com.elnofen.sayibulmaca;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ImageDbAdapter {
	public static final String TABLE_B_NAME = "BANNERS";
	public static final String TABLE_S_NAME = "CHOOSE";
	public static final String TABLE_T_NAME = "TOPLIST";

	public static final String COL_B_ID = "ID";
	public static final String COL_B_IMAGE = "IMAGE";
	public static final String COL_B_FILENAME = "FILENAME";
	public static final String COL_B_LINK = "LINK";
	public static final String COL_B_REFID = "REFID";
	public static final String COL_B_HIT = "HIT";

	public static final String COL_S_NAME = "NAME";
	public static final String COL_S_VALUE = "VALUE";

	public static final String COL_T_ID = "ID";
	public static final String COL_T_TARIH = "TARIH";
	public static final String COL_T_MOVE = "MOVE";
	public static final String COL_T_SECOND = "SECOND";
	public static final String COL_T_SCORE = "SCORE";
	public static final String COL_T_TOPLIMIT = "TOPLIMIT";
	public static final String COL_T_IFUPLOAD = "IFUPLOAD";


	private Context mContext;

	private ImageDbHelper mDbHelper;

	/**
	 * Static, so all adapter instances share one handle: an open on one instance replaces the
	 * handle another instance may be using, and close() closes whichever handle was stored last.
	 */
	private static SQLiteDatabase mDb;

	public static final String[] PROJECTION_B_ALL = { COL_B_ID, COL_B_IMAGE,COL_B_FILENAME,COL_B_LINK,COL_B_REFID,COL_B_HIT};


	public static final String[] COLUMNSECIM = {  COL_S_NAME,COL_S_VALUE};

	public static final String[] COLUMNTOPLIST = {  COL_T_ID, COL_T_TARIH, COL_T_MOVE, COL_T_SECOND, COL_T_SCORE,COL_T_TOPLIMIT,COL_T_IFUPLOAD};

	
	public ImageDbAdapter(Context c) {
		mContext=c;
	}

	/**
	 * Builds a new helper each call and stores the writable database in the shared mDb; it must
	 * run before any mDb use, and close() must follow to release both.
	 */
	public ImageDbAdapter openWrite() throws SQLException {
		mDbHelper=new ImageDbHelper(mContext);
		mDb=mDbHelper.getWritableDatabase();

		return this;
	}

	public ImageDbAdapter openRead() throws SQLException {
		mDbHelper=new ImageDbHelper(mContext);
		mDb=mDbHelper.getReadableDatabase();

		return this;
	}

	/**
	 * Precondition: openWrite or openRead ran on this instance, otherwise mDbHelper is null and
	 * this throws.
	 */
	public void close() {
		mDb.close();
		mDbHelper.close();
	}

	/**
	 * Returns the new row id, or 0 if the insert threw, because the exception is swallowed and
	 * sonuc keeps its initial value; the finally block closes the connection on both paths.
	 */
	public long insertToplist(Toplist toplist) {
		Long sonuc = 0L;

		openWrite();
		try {
			sonuc = mDb.insert(
					TABLE_T_NAME, null, createToplistContentValues(toplist));
		} catch (Exception e) {
		}finally
		{
			close();
		}
		return sonuc;
	}

	/**
	 * ID is not put, so the table supplies it; every other Toplist column is written.
	 */
	private ContentValues createToplistContentValues(Toplist toplist) {
		ContentValues cv= new ContentValues();

		cv.put(COL_T_TARIH, toplist.getTarih());
		cv.put(COL_T_MOVE,toplist.getMove());
		cv.put(COL_T_SECOND,toplist.getSecond());
		cv.put(COL_T_SCORE,toplist.getScore());
		cv.put(COL_T_TOPLIMIT,toplist.getTopLimit());
		cv.put(COL_T_IFUPLOAD,toplist.getIfUpload());

		return cv;
	}

	/**
	 * Runs sql verbatim with no bound arguments, so the caller passes one complete statement;
	 * ChooseActivity uses it to update the SINIR row.
	 */
	public void execSecim(String sql) {
		openWrite();
		mDb.execSQL(sql);
		close();

	}

	
	/**
	 * Reads every TOPLIST row with no filter or ORDER BY, so rows come in the table's natural
	 * order; an empty table gives an empty list.
	 */
	public List<Toplist> fetchToplists() {
        List<Toplist> toplistler = new ArrayList<Toplist>();
        Cursor mCursor = null;
        openRead();
        mCursor = mDb.query(TABLE_T_NAME, COLUMNTOPLIST,
                            null, null, null, null, null);
		if (mCursor != null) {
        	while (mCursor.moveToNext()) {
				Toplist toplist = new Toplist();
				int gelenId = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_ID));
				toplist.setId(gelenId);

				String tarih = mCursor.getString(mCursor.getColumnIndexOrThrow(COL_T_TARIH));
				toplist.setTarih(tarih);
				
				int move = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_MOVE));
				toplist.setMove(move);
				
				int second = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_SECOND));
				toplist.setSecond(second);
				
				int score = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_SCORE));				
				toplist.setScore(score);
				
				int topLimit = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_TOPLIMIT));
				toplist.setTopLimit(topLimit);

				int ifUpload = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_IFUPLOAD));
				toplist.setIfUpload(ifUpload);
				
				toplistler.add(toplist);
			}
			mCursor.close();
			close();
			return toplistler;
		}
        
       // Reached only when the query returns no cursor.
       return null;
	}

	
	/**
	 * Same mapping as fetchToplists, but keeps only rows whose IFUPLOAD is not 1, longest SECOND
	 * first. Rows with a NULL IFUPLOAD are excluded too, since NULL <> 1 is not true in SQL; new
	 * scores are written with 0 and so pass.
	 */
	public List<Toplist> fetchToplistsForUpload() {
        List<Toplist> toplistler = new ArrayList<Toplist>();
        Cursor mCursor = null;
        openRead();
        mCursor = mDb.query(TABLE_T_NAME, COLUMNTOPLIST,
        		COL_T_IFUPLOAD + " <> 1", null, null, null, COL_T_SECOND + " DESC");
		if (mCursor != null) {
        	while (mCursor.moveToNext()) {
				Toplist toplist = new Toplist();
				int gelenId = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_ID));
				toplist.setId(gelenId);

				String tarih = mCursor.getString(mCursor.getColumnIndexOrThrow(COL_T_TARIH));
				toplist.setTarih(tarih);
				
				int move = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_MOVE));
				toplist.setMove(move);
				
				int second = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_SECOND));
				toplist.setSecond(second);
				
				int score = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_SCORE));				
				toplist.setScore(score);
				
				int topLimit = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_TOPLIMIT));
				toplist.setTopLimit(topLimit);

				int ifUpload = mCursor.getInt(mCursor.getColumnIndexOrThrow(COL_T_IFUPLOAD));
				toplist.setIfUpload(ifUpload);
				
				toplistler.add(toplist);
			}
			mCursor.close();
			close();
			return toplistler;
		}
        
       return null;
	}


	
	/**
	 * Returns the VALUE of the row whose NAME equals name, or an empty string when no row matches;
	 * null only when the query returns no cursor. MainSayiBulmaca parses the result as an int.
	 */
	public String fetchSecim(String name) {
		String value = "";
		openRead();
		Cursor mCursor = mDb.query(TABLE_S_NAME, COLUMNSECIM,COL_S_NAME + " = ?", new String[] { String.valueOf(name) },null, null, null);
		if (mCursor != null) {
			if (mCursor.moveToFirst()) {
			value =mCursor.getString(mCursor.getColumnIndexOrThrow(COL_S_VALUE))	;
			}
		    mCursor.close();
		    close();
		    return value;
		}
		return null;

	}
    

}
