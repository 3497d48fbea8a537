/*
 * Binds a list of Toplist results to rows of the toplist layout, showing the moves with a
 * localized suffix, the seconds followed by ' sn', and the score. The constructor stores the
 * caller's list itself, so its size and order decide the rows.
 */
package com.elnofen.sayibulmaca;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter extends BaseAdapter {

	Context context;

	List<Toplist> topLists = new ArrayList<Toplist>();

	public TopListAdapter(Context cont, List<Toplist> topLists) {
		this.context = cont;
		this.topLists = topLists;
	}

	@Override
	public int getCount() {
		return topLists.size();
	}

	/**
	 * Returns the position rather than the Toplist at it.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;

		if (convertView == null) {

			// Inflated without attaching to parent, since the list view adds the row itself.
			gridView = inflater.inflate(R.layout.toplist, parent, false);

		} else {
			gridView = convertView;
		}

		// The row layout must contain these three views, or the setText calls below fail on null.
		TextView txtMove = (TextView) gridView.findViewById(R.id.txtMove);
		TextView txtSecond = (TextView) gridView.findViewById(R.id.txtSecond);
		TextView txtScore = (TextView) gridView.findViewById(R.id.txtScore);

		// Filled for every position, a recycled row too.
		txtMove.setText(Integer.toString(topLists.get(position).getMove())
				+ " " + context.getString(R.string.txt_invest));
		txtSecond.setText(Integer.toString(topLists.get(position)
				.getSecond()) + " sn");
		txtScore.setText(Integer.toString(topLists.get(position).getScore()));

		return gridView;
	}

	public Bitmap queryBitmapFromDB(int id) {
		return null;
	}
}
