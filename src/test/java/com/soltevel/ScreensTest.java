/*
 * Drives the screens behind the home tiles through the shared AppTest helpers, which run quizzes,
 * open activities and read files. It covers empty favorites and reports, report lines built from
 * saved result files, coin totals, the pro purchase and the two link lists. Results come either
 * from finishing a quiz or from writing a result file directly, and are read back through each
 * list's adapter.
 */
package com.soltevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;

import com.soltevel.config.R;
import com.soltevel.launch.BLauncher;
import com.soltevel.utils.Utils;

import org.junit.Test;

/** Favorites, Reports, Coins, Upgrade and the app and video lists. */
public class ScreensTest extends AppTest {

	@Test
	public void withNothingSavedFavoritesAndReportsSaySo() {
		// lSet8 is the favorites tile and lSet9 the reports tile, as the other tests use them;
		// with nothing saved, both must show the platform empty view.
		for (int tile : new int[] { R.id.lSet8, R.id.lSet9 }) {
			ListActivity list = (ListActivity) open(home(), tile);
			assertEquals(0, list.getListAdapter().getCount());
			assertEquals(View.VISIBLE, list.findViewById(android.R.id.empty).getVisibility());
		}
	}

	@Test
	public void reportsListEveryResultWithItsPercentage() {
		finishQuiz(quiz(AlertDialog.BUTTON_POSITIVE), 1);
		// The file holds the title, right answers, question count and elapsed seconds, one per
		// line, which is the layout a finished quiz writes.
		Utils.writePrivateFile(app(), "Rworld_geography_31ans", "World-Geo-31\n3\n3\n40\n");
		ListActivity reports = (ListActivity) open(home(), R.id.lSet9);
		assertEquals(2, reports.getListAdapter().getCount());
		// 2 of 3 shows as 66 %, so the fraction is dropped rather than rounded up.
		assertEquals("World-Geo-1: 2 of 3 right (66 %)", reports.getListAdapter().getItem(0));
		assertEquals("World-Geo-31: 3 of 3 right (100 %)", reports.getListAdapter().getItem(1));
	}

	@Test
	public void aFinishedQuizAddsItsRightAnswersToTheCoins() {
		finishQuiz(quiz(AlertDialog.BUTTON_POSITIVE), 1);
		finishQuiz(quiz(AlertDialog.BUTTON_NEGATIVE), -1);
		BLauncher home = home();
		// Five is the sum of the right answers of both finished quizzes, and the home counter and
		// the coins screen title must agree on it.
		assertEquals("Coins: 5", text(home, R.id.tCoins));
		assertEquals("Coins: 5", text(open(home, R.id.tCoins), R.id.tTitle));
	}

	@Test
	public void buyingWhileTheStoreAnswersUnpaidLeavesTheAppFree() {
		Activity billing = open(home(), R.id.lSet12);
		assertEquals(billing.getString(R.string.MSG_ProStart), text(billing, R.id.msgText));
		// The store billing class answers unpaid unless a test calls setPaid, so this purchase
		// must fail and pro must stay off.
		click(billing, R.id.btn1);
		assertTrue(text(billing, R.id.msgText).contains("not completed"));
		assertFalse(Utils.isPRO(app()));
	}

	@Test
	public void aPaidPurchaseTurnsProOn() {
		buyPro();
		assertTrue(Utils.isPRO(app()));
		BLauncher home = home();
		// With pro on, the coins counter and the advertising strip on the quiz list are hidden.
		assertEquals(View.GONE, home.findViewById(R.id.tCoins).getVisibility());
		assertEquals(View.GONE, open(home, R.id.lSet3).findViewById(R.id.ll_advertising).getVisibility());
	}

	@Test
	public void moreAppsOpensTheTappedAppsStorePage() {
		assertEquals("market://details?id=com.google.earth", tapFirst(HomeTest.tileSet(102, 103)));
	}

	@Test
	public void videosOpensTheTappedLink() {
		assertEquals("https://www.youtube.com/results?search_query=world+geography", tapFirst(HomeTest.tileSet(103, 102)));
	}

	/** Opens the first tile's list, taps its first entry and returns the link that it views. */
	private static String tapFirst(Activity set) {
		ListActivity list = (ListActivity) open(set, R.id.lSet1);
		// Clicks position 0 with no view; the started intent must be a view action, and its data
		// is the returned link.
		list.getListView().performItemClick(null, 0, 0);
		Intent view = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}
}
