/*
 * Checks CustomDialog from the home screen: each mode's title and second button, what the buttons
 * start, and the messages of Utils.showMsgInternet.
 */
package com.soltevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltevel.config.CustomDialog;
import com.soltevel.config.R;
import com.soltevel.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** CustomDialog's modes and Utils.showMsgInternet. */
public class DialogTest extends AppTest {

	@Test
	public void eachModeShowsItsTextAndItsButtons() {
		Activity home = home();
		// The titles of modes 1 to 11 in order; mode 11's title is the word Title.
		String[] titles = { "Internet required", "Upgrade PRO version", "Choose the quiz mode", "Internet required",
				"Last question", "Share app with friends !", "Encourage our developers", "Share the QA over Whatsapp",
				"Preparing study notes ..", "Review or Retest ?", "Title" };
		// True where the mode shows a second button, such as the mode choice, 3, and false for the
		// internet notices, 1 and 4.
		boolean[] second = { false, false, true, false, false, true, true, true, false, true, true };
		for (int mode = 1; mode <= 11; mode++) {
			CustomDialog.showDialog(home, mode);
			assertEquals(titles[mode - 1], dialogText(R.id.msgTitle));
			assertEquals(second[mode - 1], ShadowDialog.getLatestDialog().findViewById(R.id.btn2).getVisibility() == View.VISIBLE);
		}
		// Clearing the recorded dialogs first means a null latest dialog proves that mode 12
		// showed nothing.
		ShadowDialog.reset();
		CustomDialog.showDialog(home, 12);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void theButtonsStartWhatTheirModeSays() {
		Activity home = home();
		CustomDialog.showDialog_Test_OR_Review(home, "world_geography_3", "world_geography_3ans", "World-Geo-3");
		// The first btn2 turns the retest-or-review choice into the mode choice, whose btn2 reads
		// Timed. Tapping that starts ExamPage with Mode Real and the given AnswerID.
		clickDialog(R.id.btn2);
		assertEquals("Timed", dialogText(R.id.btn2));
		clickDialog(R.id.btn2);
		Intent exam = shadowOf(home).getNextStartedActivity();
		assertEquals("world_geography_3ans", exam.getStringExtra("AnswerID"));
		assertEquals("Real", exam.getStringExtra("Mode"));
		CustomDialog.showDialog_StudyNotes(home, "ebook_earth", "", "The Earth");
		clickDialog(R.id.btn1);
		assertEquals("ebook_earth", shadowOf(home).getNextStartedActivity().getStringExtra("ResourceID"));
		// The stars dialog's first button opens this app's store page, and the upgrade check's
		// second button opens Billing.
		CustomDialog.showDialog(home, CustomDialog.DIALOG_FEEDBACK_STARS);
		clickDialog(R.id.btn1);
		assertEquals("market://details?id=com.soltevel.config", shadowOf(home).getNextStartedActivity().getDataString());
		CustomDialog.showDialog(home, CustomDialog.DIALOG_CHECK_FOR_UPGRADE);
		clickDialog(R.id.btn2);
		assertEquals("com.soltevel.pro.Billing", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showMsgInternetShowsTheMessageOfItsType() {
		Activity home = home();
		// Type 3 shows the same MSG_ProStart text that Billing shows.
		String[] messages = { "Enable Internet service and try again", "Upgrade PRO version or enable internet connection",
				home.getString(R.string.MSG_ProStart) };
		for (int type = 1; type <= 3; type++) {
			Utils.showMsgInternet(home, type);
			assertEquals(messages[type - 1], dialogText(R.id.msgText));
		}
	}

	/**
	 * Unlike AppTest.click, this taps the dialog's view directly and does not idle the main
	 * looper.
	 */
	private static void clickDialog(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
