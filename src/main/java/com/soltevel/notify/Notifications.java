package com.soltevel.notify;

import android.app.Activity;
import android.os.Bundle;

import com.soltevel.quiz.RandomQuiz;

/**
 * Started by BLauncher when the launch carries a notification's "code": "daily" opens the daily
 * quiz; any other code closes.
 */
public class Notifications extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The literal is compared first, so a launch with no code also closes.
		if ("daily".equals(getIntent().getStringExtra("code")))
			RandomQuiz.showDailyQuiz(this, true);
		else
			finish();
	}
}
