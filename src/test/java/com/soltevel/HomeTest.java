/*
 * Checks the home screen that BLauncherConfig builds: its twelve tiles and coin label, the lists
 * the tiles open, the tile screen of launchSetListIntent, the promo marquee and the offline resume
 * check.
 */
package com.soltevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltevel.config.BLauncherConfig;
import com.soltevel.config.R;
import com.soltevel.config.ReportList;
import com.soltevel.launch.BLauncher;
import com.soltevel.launch.CSet;
import com.soltevel.pro.Coins;
import com.soltevel.utils.StudyPage;
import com.soltevel.utils.Utils;

import org.junit.Test;

/** The home screen, its tiles and the lists that they open. */
public class HomeTest extends AppTest {

	@Test
	public void homeShowsTwelveTilesAndTheCoinLabelOpensCoins() {
		BLauncher home = home();
		assertEquals("World Geography Basics", text(home, R.id.tSetItem1));
		assertEquals("250 QA", text(home, R.id.tSetDesc3));
		assertEquals("Upgrade", text(home, R.id.tSetItem12));
		assertNotNull(home.findViewById(R.id.imgSetLogo12).getBackground());
		// Tile 12 shown and tile 13 gone is how the test pins the count at twelve.
		assertEquals(View.VISIBLE, home.findViewById(R.id.lSet12).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.lSet13).getVisibility());
		assertNotNull(home.findViewById(R.id.rMainLayout).getBackground());
		// With no COINS file, Coins.count gives 0.
		assertEquals("Coins: 0", text(home, R.id.tCoins));
		assertTrue(open(home, R.id.tCoins) instanceof Coins);
	}

	@Test
	public void quizSetTileListsItsQuizzesAndAsksForTheMode() {
		Activity list = open(home(), R.id.lSet3);
		assertEquals("World Geo 1-10", text(list, R.id.pageTitle));
		assertEquals("World-Geo-10", text(list, R.id.tSetItem10));
		assertEquals("25 QA", text(list, R.id.tSetDesc1));
		// Row 11 gone means the list holds just quizzes 1 to 10.
		assertEquals(View.GONE, list.findViewById(R.id.lSet11).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.adView).getVisibility());
		click(list, R.id.lSet2);
		// The negative button picks Timed, which starts ExamPage with Mode Real. Row 2 maps to
		// world_geography_2, and the AnswerID adds ans.
		clickAlert(AlertDialog.BUTTON_NEGATIVE);
		Intent exam = shadowOf(list).getNextStartedActivity();
		assertEquals("world_geography_2", exam.getStringExtra("ResourceID"));
		assertEquals("world_geography_2ans", exam.getStringExtra("AnswerID"));
		assertEquals("Real", exam.getStringExtra("Mode"));
	}

	@Test
	public void bookTileListsChaptersThatOpenOnTheStudyPage() {
		Activity list = open(home(), R.id.lSet2);
		assertEquals("Terminology (C)", text(list, R.id.tSetItem2));
		assertEquals(View.GONE, list.findViewById(R.id.lSet10).getVisibility());
		Activity page = open(list, R.id.lSet2);
		assertEquals("Terminology (C)", text(page, R.id.tTitle));
		assertTrue(text(page, R.id.tText).startsWith("Canyon"));
	}

	@Test
	public void appInfoTileOpensTheFaq() {
		Activity page = open(home(), R.id.lSet10);
		assertTrue(page instanceof StudyPage);
		assertTrue(text(page, R.id.tText).contains("Practice shows the right answer"));
	}

	@Test
	public void rateUsOpensTheStorePage() {
		BLauncher home = home();
		click(home, R.id.lSet11);
		// The rating alert's positive button opens the store page with ACTION_VIEW.
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.soltevel.config", store.getDataString());
	}

	@Test
	public void launchSetListIntentShowsJustTheGivenTilesInCSet() {
		// Three tiles of mode 97. With only three given, tile 4 is not visible, and tapping tile 3
		// opens ReportList.
		Activity set = tileSet(97, 97, 97);
		assertTrue(set instanceof CSet);
		assertEquals("Tile 3", text(set, R.id.tSetItem3));
		assertNotEquals(View.VISIBLE, set.findViewById(R.id.lSet4).getVisibility());
		assertTrue(open(set, R.id.lSet3) instanceof ReportList);
	}

	/** A tile screen of launchSetListIntent, one tile of each given mode. */
	static Activity tileSet(int... modes) {
		// The arrays run parallel to modes, one title and one logo per tile, and titles fills each
		// text argument.
		String[] titles = new String[modes.length];
		int[] logos = new int[modes.length];
		for (int i = 0; i < modes.length; i++) {
			titles[i] = "Tile " + (i + 1);
			logos[i] = R.drawable.logo;
		}
		BLauncher home = home();
		BLauncherConfig.launchSetListIntent(home, R.drawable.bg_sea, titles, titles, logos, modes, titles);
		// launchSetListIntent only starts the activity, so follow builds it for inspection.
		return follow(home);
	}

	@Test
	public void scrollMarqueeScrollsThePromo() {
		BLauncher home = home();
		// The promo must be both set to marquee ellipsizing and selected, since a TextView's
		// marquee only runs while selected.
		BLauncher.scrollMarquee(home, R.id.tSetDesc1);
		TextView promo = home.findViewById(R.id.tSetDesc1);
		assertEquals(home.getString(R.string.marquee_promo), promo.getText().toString());
		assertEquals(TextUtils.TruncateAt.MARQUEE, promo.getEllipsize());
		assertTrue(promo.isSelected());
	}

	@Test
	public void offlineResumeNeedsInternetOnlyWithoutPro() {
		// The RESUMEEXAM lines follow ExamPage.saveResume: title, question file, answers name,
		// question 1, choices 1,0,0, 3 questions, Timed mode and 10 seconds.
		Utils.writePrivateFile(app(), "RESUMEEXAM", "World-Geo-1\nworld_geography_1\nworld_geography_1ans\n1\n1,0,0\n3\nMODE_EXAM\n10\n");
		offline();
		home();
		// Offline and without PRO, no resume AlertDialog appears; instead the custom dialog shows
		// type 2 of showMsgInternet.
		assertNull(alert());
		assertEquals("Upgrade PRO version or enable internet connection", dialogText(R.id.msgText));
		buyPro();
		home();
		// After buyPro, starting home again shows the resume AlertDialog.
		assertEquals("Resume your previous Quiz/Exam ?", org.robolectric.Shadows.shadowOf(alert()).getTitle().toString());
	}
}
