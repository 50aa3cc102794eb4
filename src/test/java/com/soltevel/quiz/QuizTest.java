/*
 * Runs quizzes end to end through the exam page and checks what they leave in private files: the
 * result file, the chosen answers, the coin count, and the resume file that holds an unfinished or
 * reviewed quiz. Practice mode shows each answer at once, while timed mode shows none until Finish
 * and counts seconds on the main looper. The daily quiz is checked both through its pick for a
 * given day and through the tile and notification that start it.
 */
package com.soltevel.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soltevel.AppTest;
import com.soltevel.config.QPConfig;
import com.soltevel.config.R;
import com.soltevel.launch.BLauncher;
import com.soltevel.notify.Notifications;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;

/** Taking, saving, reviewing and resuming a quiz; the daily quiz. */
public class QuizTest extends AppTest {

	@Test
	public void practiceShowsEachAnswerAtOnceAndFinishSavesTheResult() {
		ExamPage exam = quiz(AlertDialog.BUTTON_POSITIVE);
		assertEquals("World-Geo-1  (1 of 3)", text(exam, R.id.tTitle));
		click(exam, optionId(right(exam, 0)));
		assertTrue(text(exam, R.id.tAnswer).startsWith("Right! Answer: Pacific"));
		click(exam, R.id.bNext);
		// Picks a wrong option by stepping one past the right one and wrapping 4 to 1: a right
		// answer of 4 gives option 1, and a right answer of 2 gives option 3.
		click(exam, optionId(right(exam, 1) % 4 + 1));
		assertTrue(text(exam, R.id.tAnswer).contains("Wrong. Answer: Nile\nThe Nile flows"));
		click(exam, R.id.bNext);
		// This third Next is pressed on the last question, so instead of moving on it shows the
		// last-question dialog.
		click(exam, R.id.bNext);
		assertEquals(exam.getString(R.string.LastQuestion), dialogText(R.id.msgTitle));
		click(exam, optionId(right(exam, 2)));
		click(exam, R.id.bFinish);
		// Questions one and three were answered right and question two wrong, giving 2 of 3.
		assertEquals("Score: 2 of 3", text(exam, R.id.tTimer));
		// The result file starts with the title, right answers and question count; the answer file
		// starts with the option chosen for question one.
		assertTrue(file("Rworld_geography_1ans").startsWith("World-Geo-1\n2\n3\n"));
		assertTrue(file("world_geography_1ans").startsWith(right(exam, 0) + "\n"));
		// Coins grow by the number of right answers, and a finished quiz leaves no resume file.
		assertEquals("2", file("COINS"));
		assertNull(file("RESUMEEXAM"));
	}

	@Test
	public void timedRunsATimerAndShowsNoAnswerBeforeFinish() {
		ExamPage exam = quiz(AlertDialog.BUTTON_NEGATIVE);
		click(exam, optionId(right(exam, 0)));
		assertEquals("", text(exam, R.id.tAnswer));
		// Sixty-five seconds on the looper show as 1:05, and the same 65 is the last line of the
		// result file.
		ShadowLooper.idleMainLooper(65, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals("Time: 1:05", text(exam, R.id.tTimer));
		click(exam, R.id.bFinish);
		assertTrue(text(exam, R.id.tAnswer).startsWith("Right!"));
		assertTrue(file("Rworld_geography_1ans").endsWith("\n65\n"));
	}

	@Test
	public void theSavedResultShowsOnTheListAndItsReviewIsReadOnly() {
		finishQuiz(quiz(AlertDialog.BUTTON_POSITIVE), 1);
		Activity list = open(home(), R.id.lSet3);
		// 2 of 3 right gives 66 %; the unplayed second set still shows its question count and has
		// no review button.
		assertEquals("Score: 66 %", text(list, R.id.tSetDesc1));
		assertEquals("25 QA", text(list, R.id.tSetDesc2));
		assertEquals(View.VISIBLE, list.findViewById(R.id.lButtonRe1).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.lButtonRe2).getVisibility());
		click(list, R.id.bReview1);
		ActivityController<ExamPage> opened = Robolectric.buildActivity(ExamPage.class, shadowOf(list).getNextStartedActivity()).setup();
		ExamPage review = opened.get();
		// Question two is the one answered wrong, and in review its options are disabled.
		click(review, R.id.bNext);
		assertTrue(text(review, R.id.tAnswer).startsWith("Wrong."));
		assertFalse(review.findViewById(R.id.opt1).isEnabled());
		// The seventh line of the resume file is the mode, here MODE_REVIEW; finishing the review
		// and pausing the page removes the file.
		assertEquals("MODE_REVIEW", file("RESUMEEXAM").split("\n")[6]);
		click(review, R.id.bFinish);
		opened.pause();
		assertNull(file("RESUMEEXAM"));
	}

	@Test
	public void anUnfinishedQuizIsResumedWhereItWasOrCancelled() {
		ExamPage exam = quiz(AlertDialog.BUTTON_NEGATIVE);
		click(exam, optionId(2));
		click(exam, R.id.bNext);
		ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
		click(exam, optionId(3));
		// The resume file lines are: title, resource, answer file, current question index counted
		// from 0, chosen option per question with 0 for unanswered, question count, mode and
		// elapsed seconds. Option 2 on question one and option 3 on question two give 2,3,0, and
		// index 1 later shows as (2 of 3).
		assertEquals("World-Geo-1\nworld_geography_1\nworld_geography_1ans\n1\n2,3,0\n3\nMODE_EXAM\n30\n", file("RESUMEEXAM"));
		BLauncher home = home();
		// Opening home while a resume file exists asks whether to resume, naming the quiz.
		assertEquals("World-Geo-1", shadowOf(alert()).getMessage().toString());
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		ExamPage resumed = (ExamPage) follow(home);
		// BLauncher hands on both AnswerID and Review: the quiz goes on, not the review.
		assertEquals("world_geography_1ans", resumed.getIntent().getStringExtra("Review"));
		assertEquals("World-Geo-1  (2 of 3)", text(resumed, R.id.tTitle));
		assertEquals("Finish", text(resumed, R.id.bFinish));
		assertEquals("Time: 0:30", text(resumed, R.id.tTimer));
		// choices is indexed from 0, so element 1 holds the 3 picked on question two.
		assertEquals(3, resumed.choices[1]);
		home();
		// Declining the prompt deletes the resume file.
		clickAlert(AlertDialog.BUTTON_NEGATIVE);
		assertNull(file("RESUMEEXAM"));
	}

	@Test
	public void theFavoriteButtonSavesTheQuestionOnceForFavorites() {
		ExamPage exam = quiz(AlertDialog.BUTTON_POSITIVE);
		click(exam, R.id.bFav);
		// The second tap must not add a duplicate line; each favorite line starts with the
		// question text followed by a bar.
		click(exam, R.id.bFav);
		assertEquals(1, file("FAVORITES").split("\n").length);
		assertTrue(file("FAVORITES").startsWith("Which is the largest ocean on Earth?|"));
		Activity favorites = open(home(), R.id.lSet8);
		assertEquals("Which is the largest ocean on Earth?\nAnswer: Pacific", ((FavoriteList) favorites).getListAdapter().getItem(0));
	}

	@Test
	public void dailyQuizTileOpensTodaysQuizInPractice() {
		// The pick depends only on the epoch day, so today's day gives the set the tile must
		// start.
		String today = RandomQuiz.pick(LocalDate.now().toEpochDay());
		BLauncher home = home();
		click(home, R.id.lSet7);
		Intent daily = shadowOf(home).getNextStartedActivity();
		assertEquals(today, daily.getStringExtra("ResourceID"));
		// The answer file name is the resource name with ans appended.
		assertEquals(today + "ans", daily.getStringExtra("AnswerID"));
		assertEquals("Practice", daily.getStringExtra("Mode"));
		assertEquals("Daily Quiz", daily.getStringExtra("Title"));
	}

	@Test
	public void theDailyPickIsFixedForADayAndComesFromSetsOneToThree() {
		// The same day gives the same pick, and the next day gives a different one.
		assertEquals(RandomQuiz.pick(20000), RandomQuiz.pick(20000));
		assertNotEquals(RandomQuiz.pick(20000), RandomQuiz.pick(20001));
		java.util.Set<String> picks = new java.util.HashSet<String>();
		for (int day = 0; day < 30; day++)
			picks.add(RandomQuiz.pick(day));
		// Thirty days give thirty distinct picks; over that range the pick never returns the first
		// set of resQP_GKG4 and returns every set of resQP_GKG3.
		assertEquals(30, picks.size());
		assertFalse(picks.contains(QPConfig.resQP_GKG4[0]));
		assertTrue(picks.containsAll(Arrays.asList(QPConfig.resQP_GKG3)));
	}

	@Test
	public void aDailyNotificationShowsTheHomeScreenThenTheDailyQuiz() {
		// The daily notification arrives as an extra with code set to daily.
		BLauncher home = home(new Intent().putExtra("code", "daily"));
		// Home still shows its tiles before it moves on to the notification activity.
		assertEquals("World Geo 1-10", text(home, R.id.tSetItem3));
		Activity notification = follow(home);
		assertTrue(notification instanceof Notifications);
		ExamPage exam = (ExamPage) follow(notification);
		assertTrue(text(exam, R.id.tTitle).startsWith("Daily Quiz"));
		// The notification activity finishes itself once it has started the quiz.
		assertTrue(notification.isFinishing());
	}
}
