package com.soltevel.config;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: builds the home screen's tiles, hands on the launch extras (a
 * notification's "code") and closes.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() is null when the launch has no extras; it is passed on as it is.
		BLauncherConfig.startLauncher(this, getIntent().getExtras());
		// Closes so that Back does not return to this empty screen.
		finish();
	}
}
