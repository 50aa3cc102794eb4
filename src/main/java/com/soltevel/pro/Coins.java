package com.soltevel.pro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.soltevel.config.R;
import com.soltevel.utils.Utils;

/**
 * The coin balance, kept in the private file COINS: one coin for each right answer of a finished
 * quiz.
 */
public class Coins extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_page);
		((TextView) findViewById(R.id.tTitle)).setText(readCoins(this));
		((TextView) findViewById(R.id.tText)).setText("Finish a quiz to earn one coin for each right answer.");
	}

	/** The coin label's text. */
	public static String readCoins(Context context) {
		return "Coins: " + count(context);
	}

	public static int count(Context context) {
		String coins = Utils.readPrivateFile(context, "COINS");
		// No file means no coins yet; trim lets a trailing newline still parse.
		return coins == null ? 0 : Integer.parseInt(coins.trim());
	}
}
