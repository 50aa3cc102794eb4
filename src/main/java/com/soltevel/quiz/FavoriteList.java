/*
 * Lists each favorite question line saved by ExamPage, together with the text of its right option.
 */
package com.soltevel.quiz;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.soltevel.config.R;
import com.soltevel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions saved with ExamPage's favorite button, each with its right answer.
 */
public class FavoriteList extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_page);
		String favorites = Utils.readPrivateFile(this, ExamPage.FAVORITES);
		List<String> items = new ArrayList<String>();
		if (favorites != null) {
			// Each line ends with a newline and split drops the trailing empty string, so no blank
			// row appears.
			for (String line : favorites.split("\n")) {
				String[] qa = line.split("\\|");
				// Field 5 holds the right option's number, which is also its index in the line; 3
				// picks the third option.
				items.add(qa[0] + "\nAnswer: " + qa[Integer.parseInt(qa[5].trim())]);
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
	}
}
