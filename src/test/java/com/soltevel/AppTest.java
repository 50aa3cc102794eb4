package com.soltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.android.vending.billing.StoreBilling;
import com.soltevel.config.MainActivity;
import com.soltevel.config.R;
import com.soltevel.launch.BLauncher;
import com.soltevel.quiz.ExamPage;
import com.soltevel.utils.StudyPage;
import com.soltevel.utils.Utils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: from the launcher activity, through taps and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void storeUnpaid() {
		// Sets the store back to unpaid so that a paying test does not leak into the next one.
		StoreBilling.setPaid(false);
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity with the given launch and returns the home screen. */
	protected static BLauncher home(Intent launch) {
		// MainActivity finishes at once, so the home screen is the activity that it started.
		return (BLauncher) follow(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
	}

	protected static BLauncher home() {
		return home(new Intent());
	}

	/** Builds the activity that the given one started last. */
	protected static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			// Built with the very intent that was started, so its extras arrive as in the app.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the view and returns the activity that the tap started. */
	protected static Activity open(Activity activity, int id) {
		click(activity, id);
		return follow(activity);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs the work that the tap posted before the test reads the screen.
		ShadowLooper.idleMainLooper();
	}

	protected static void clickAlert(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String dialogText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	protected static String file(String name) {
		return Utils.readPrivateFile(app(), name);
	}

	protected static void offline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Buys PRO through the Upgrade tile, the store stand-in set to paid by this test. */
	protected static void buyPro() {
		StoreBilling.setPaid(true);
		// lSet12 is the Upgrade tile.
		Activity billing = open(home(), R.id.lSet12);
		click(billing, R.id.btn1);
	}

	/** Opens quiz row 1 of the first quiz set in Practice (positive) or Timed (negative). */
	protected static ExamPage quiz(int modeButton) {
		Activity list = open(home(), R.id.lSet3);
		click(list, R.id.lSet1);
		clickAlert(modeButton);
		// The mode button starts the exam from the list, so the next activity comes from the list.
		return (ExamPage) follow(list);
	}

	/** The right option of question q, read from the quiz's own question file. */
	protected static int right(ExamPage exam, int q) {
		String questions = StudyPage.readRaw(exam, exam.getIntent().getStringExtra("ResourceID"));
		// Column 5 holds the number of the right option.
		return Integer.parseInt(questions.split("\n")[q].split("\\|")[5]);
	}

	protected static int optionId(int option) {
		return new int[] { R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4 }[option - 1];
	}

	/** Answers every question right but the one numbered wrong (0-based), then Finish. */
	protected static void finishQuiz(ExamPage exam, int wrong) {
		for (int q = 0; q < 3; q++) {
			int option = right(exam, q);
			// option % 4 + 1 picks the next option round, e.g. right 4 gives 1 and right 2 gives
			// 3.
			click(exam, optionId(q == wrong ? option % 4 + 1 : option));
			// On the last question, Next shows the last-question dialog instead of moving on.
			click(exam, R.id.bNext);
		}
		click(exam, R.id.bFinish);
	}

	protected static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
