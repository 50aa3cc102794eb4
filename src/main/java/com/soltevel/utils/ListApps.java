package com.soltevel.utils;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltevel.config.R;

/**
 * Lists the entries of a string-array of "title|target" and opens the tapped one with
 * ACTION_VIEW. Here: apps, the target being the store package id.
 */
public class ListApps extends ListActivity {
	String[] entries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_page);
		// Subclasses choose the array; the entries are kept so a tap can find its target.
		entries = getResources().getStringArray(arrayId());
		String[] titles = new String[entries.length];
		for (int i = 0; i < entries.length; i++)
			titles[i] = entries[i].split("\\|")[0];
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	int arrayId() {
		return R.array.apps;
	}

	String link(String target) {
		// The store's details page for the package id.
		return "market://details?id=" + target;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// position indexes entries, since the titles were built in the same order.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link(entries[position].split("\\|")[1]))));
	}
}
