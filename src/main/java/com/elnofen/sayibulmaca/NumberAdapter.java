/*
 * Supplies the 12 keys of the game grid: positions 0-8 show 1-9, position 9 shows 0, position 10
 * shows '<<', and position 11 shows the send label, matching the text tests in MainSayiBulmaca's
 * click handler.
 */
package com.elnofen.sayibulmaca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class NumberAdapter extends BaseAdapter {

	Context context;

	// Constructor
	public NumberAdapter(Context cont) {
		context = cont;

	}

	@Override
	public int getCount() {

		return 12;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself; the click handler reads the key's text instead.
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

		// Text is set only when a view is inflated; a recycled convertView keeps the label it
		// already shows.
		if (convertView == null) {

			gridView = inflater.inflate(R.layout.number, parent, false);

			TextView number = (TextView) gridView.findViewById(R.id.number);
			if (position < 9) {
				number.setText((position + 1) + "");
			} else if (position == 9) {
				number.setText("0");
			} else if (position == 10) {
				number.setText("<<");
			} else {
				number.setText(context.getString(R.string.txt_send));
			}
		} else {
			gridView = convertView;
		}

		return gridView;
	}

}
