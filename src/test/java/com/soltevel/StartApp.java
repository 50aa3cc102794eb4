/*
 * Acts as the host's launch step. It asks the package manager which activity answers the launcher
 * intent, builds that activity, and then builds whatever activity the first one started. It prints
 * the app name, the home class, each visible numbered tile with its title and description, and the
 * coins text. It asserts nothing, so its printed output is its only use.
 */
package com.soltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.soltevel.config.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the activity that the manifest names as launcher, follows the activity
 * that it starts and prints what the home screen shows. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		// setup() runs the activity through create, start and resume, so any activity started in
		// those steps is recorded on its shadow for the next line to read.
		Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println(home.getString(R.string.app_name) + ": " + home.getClass().getSimpleName());
		for (int i = 1; i <= 20; i++) {
			// Tile ids are looked up by name through reflection on R.id; getField throws if any
			// name from lSet1 to lSet20 is undefined, so all twenty must exist.
			View tile = home.findViewById(R.id.class.getField("lSet" + i).getInt(null));
			// Hidden tiles are skipped, so only the tiles the home screen shows get printed.
			if (tile.getVisibility() != View.VISIBLE)
				continue;
			TextView title = home.findViewById(R.id.class.getField("tSetItem" + i).getInt(null));
			TextView desc = home.findViewById(R.id.class.getField("tSetDesc" + i).getInt(null));
			System.out.println(i + ". " + title.getText() + " - " + desc.getText());
		}
		System.out.println(((TextView) home.findViewById(R.id.tCoins)).getText());
	}
}
