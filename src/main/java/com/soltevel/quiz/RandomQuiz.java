package com.soltevel.quiz;

import android.app.Activity;
import android.content.Intent;

import com.soltevel.config.QPConfig;

import java.time.LocalDate;

/**
 * The daily quiz: one quiz of QPConfig.RandPick a day, the same all day.
 */
public class RandomQuiz {

	public static void showDailyQuiz(Activity activity, boolean fromNotification) {
		// The epoch day changes at local midnight, so the quiz stays the same all day.
		String resource = pick(LocalDate.now().toEpochDay());
		Intent intent = new Intent(activity, ExamPage.class);
		intent.putExtra("Title", "Daily Quiz");
		intent.putExtra("ResourceID", resource);
		intent.putExtra("AnswerID", resource + "ans");
		intent.putExtra("Mode", "Practice");
		activity.startActivity(intent);
		// Opened from a notification, the Notifications screen closes behind the quiz.
		if (fromNotification)
			activity.finish();
	}

	/** The quiz of the given day, counted through the sets of RandPick in turn. */
	static String pick(long day) {
		int total = 0;
		for (String[] set : QPConfig.RandPick)
			total += set.length;
		// floorMod keeps the index in 0 to total-1. E.g. total 30, day 19001 gives 11, which is
		// index 1 of the second set of ten.
		int index = (int) Math.floorMod(day, (long) total);
		for (String[] set : QPConfig.RandPick) {
			if (index < set.length)
				return set[index];
			index -= set.length;
		}
		return null;
	}
}
