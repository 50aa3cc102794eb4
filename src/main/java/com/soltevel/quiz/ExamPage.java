/*
 * Runs one quiz over the lines of a raw question file and keeps each question's chosen option in
 * choices, where 0 means unanswered and 1 to 4 an option. Every show() redraws the current
 * question and rewrites RESUMEEXAM, and onPause does too, so a resume can restore the question and
 * the choices. finishQuiz scores the choices, writes the answers, the result lines for ReportList
 * and the coin total, deletes RESUMEEXAM and turns the screen into a review. Timed mode reposts a
 * tick each second until finish or destroy.
 */
package com.soltevel.quiz;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltevel.config.CustomDialog;
import com.soltevel.config.R;
import com.soltevel.pro.Coins;
import com.soltevel.utils.StudyPage;
import com.soltevel.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a quiz (AnswerID given) in Practice or Timed mode, or reviews saved answers (only Review
 * given). Questions come from res/raw/ResourceID, one a line:
 * question|option 1|option 2|option 3|option 4|number of the right option|explanation.
 * While open and unfinished, RESUMEEXAM holds the quiz's state for BLauncher's resume.
 */
public class ExamPage extends Activity {
	public static final String FAVORITES = "FAVORITES";
	static final String RESUME = "RESUMEEXAM";

	String title, resourceId, answerId;
	/**
	 * finished stops saveResume once the quiz is over or closed, so a later show() or onPause
	 * cannot bring RESUMEEXAM back.
	 */
	boolean practice, review, finished;
	List<String[]> questions = new ArrayList<String[]>();
	int[] choices;
	int current = 0;
	long timeSpent = 0, startTime;
	final Handler timer = new Handler(Looper.getMainLooper());
	TextView tTitle, tTimer, tQuestion, tAnswer;
	Button bFinish;
	final Button[] options = new Button[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_page);
		tTitle = (TextView) findViewById(R.id.tTitle);
		tTimer = (TextView) findViewById(R.id.tTimer);
		tQuestion = (TextView) findViewById(R.id.tQuestion);
		tAnswer = (TextView) findViewById(R.id.tAnswer);
		bFinish = (Button) findViewById(R.id.bFinish);
		int[] optionIds = { R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4 };
		for (int i = 0; i < 4; i++) {
			final int option = i + 1;
			options[i] = (Button) findViewById(optionIds[i]);
			options[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choose(option);
				}
			});
		}

		title = getIntent().getStringExtra("Title");
		resourceId = getIntent().getStringExtra("ResourceID");
		// AnswerID takes the quiz; Review alone shows saved answers, read only.
		answerId = getIntent().getStringExtra("AnswerID");
		review = answerId == null;
		if (review)
			answerId = getIntent().getStringExtra("Review");
		// stringCompare accepts a missing Mode; like Real, it leaves practice false and so runs
		// the Timed mode.
		practice = Utils.stringCompare(getIntent().getStringExtra("Mode"), "Practice");
		// Blank lines are skipped. The pipe is escaped because split takes a regular expression,
		// where a bare pipe would split between every character.
		for (String line : StudyPage.readRaw(this, resourceId).split("\n")) {
			if (line.trim().length() > 0)
				questions.add(line.trim().split("\\|"));
		}
		choices = new int[questions.size()];
		if (review)
			readChoices(Utils.readPrivateFile(this, answerId).split("\n"));
		// A resume carries TimeSpent and goes on where RESUMEEXAM left off.
		String time = getIntent().getStringExtra("TimeSpent");
		String saved = Utils.readPrivateFile(this, RESUME);
		if (time != null && saved != null) {
			timeSpent = Long.parseLong(time);
			String[] state = saved.split("\n");
			current = Integer.parseInt(state[3].trim());
			readChoices(state[4].trim().split(","));
		}
		startTime = SystemClock.elapsedRealtime();

		findViewById(R.id.bPrev).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (current > 0) {
					current--;
					show();
				}
			}
		});
		findViewById(R.id.bNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (current < questions.size() - 1) {
					current++;
					show();
				}
				else
					CustomDialog.showDialog(ExamPage.this, CustomDialog.DIALOG_LAST_QA_REACHED);
			}
		});
		findViewById(R.id.bFav).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveFavorite();
			}
		});
		bFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing a review sets finished first, so the onPause that follows finish() does
				// not rewrite the RESUMEEXAM deleted here.
				if (review) {
					finished = true;
					new File(getFilesDir(), RESUME).delete();
					finish();
				}
				else
					finishQuiz();
			}
		});
		if (!practice && !review)
			tick();
		show();
	}

	void readChoices(String[] saved) {
		// The loop stops at the shorter of the two lengths, so a saved list shorter than the quiz
		// leaves the remaining choices at 0.
		for (int i = 0; i < choices.length && i < saved.length; i++)
			choices[i] = Integer.parseInt(saved[i].trim());
	}

	int rightOption(int question) {
		return Integer.parseInt(questions.get(question)[5].trim());
	}

	long secondsSpent() {
		// With 10 seconds carried in and 4500 ms elapsed here, this gives 10 + 4 = 14; part
		// seconds are dropped.
		return timeSpent + (SystemClock.elapsedRealtime() - startTime) / 1000;
	}

	/** Timed mode: the running time, once a second. */
	void tick() {
		long seconds = secondsSpent();
		// 125 seconds shows as Time: 2:05.
		tTimer.setText(String.format("Time: %d:%02d", seconds / 60, seconds % 60));
		timer.postDelayed(new Runnable() {
			@Override
			public void run() {
				tick();
			}
		}, 1000);
	}

	void choose(int option) {
		// Practice shows the answer at once, so its choice is final.
		if (review || (practice && choices[current] != 0))
			return;
		choices[current] = option;
		show();
	}

	void show() {
		String[] qa = questions.get(current);
		int right = rightOption(current);
		int chosen = choices[current];
		// The right answer is revealed in review and, in Practice, once the question has a choice;
		// Timed never reveals it before finishing.
		boolean reveal = review || (practice && chosen != 0);
		tTitle.setText(title + "  (" + (current + 1) + " of " + questions.size() + ")");
		tQuestion.setText(qa[0]);
		for (int i = 0; i < 4; i++) {
			int option = i + 1;
			options[i].setText(qa[option]);
			options[i].setEnabled(!review);
			Integer color = null;
			// With right option 2 and choice 3 revealed, option 3 turns red and option 2 green. A
			// right choice ends green because the next test overrides this one. Unrevealed choices
			// are cyan.
			if (option == chosen)
				color = reveal && option != right ? Color.RED : Color.CYAN;
			if (reveal && option == right)
				color = Color.GREEN;
			// A null tint clears the colour left by the previous question, since the same four
			// buttons are reused for every question.
			options[i].setBackgroundTintList(color == null ? null : ColorStateList.valueOf(color));
		}
		String verdict = chosen == 0 ? "Not answered. " : chosen == right ? "Right! " : "Wrong. ";
		// qa[right] is the right option's text because option n sits at index n of the line; qa[6]
		// is the explanation.
		tAnswer.setText(reveal ? verdict + "Answer: " + qa[right] + "\n" + qa[6] : "");
		bFinish.setText(review ? "Close" : "Finish");
		saveResume();
	}

	/** RESUMEEXAM: title, questions, answers name, question, choices, count, mode, seconds. */
	void saveResume() {
		// saveResume is also reached from show() and onPause after finishing; without this check
		// it would recreate the RESUMEEXAM that finishing deleted.
		if (finished)
			return;
		String mode = review ? "MODE_REVIEW" : practice ? "MODE_PRACTICE_EXAM" : "MODE_EXAM";
		Utils.writePrivateFile(this, RESUME, title + "\n" + resourceId + "\n" + answerId + "\n" + current + "\n"
				+ joinChoices(",") + "\n" + choices.length + "\n" + mode + "\n" + secondsSpent() + "\n");
	}

	String joinChoices(String separator) {
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < choices.length; i++)
			list.append(i > 0 ? separator : "").append(choices[i]);
		return list.toString();
	}

	int score() {
		int right = 0;
		for (int i = 0; i < choices.length; i++) {
			// An unanswered 0 matches no option numbered 1 to 4, so it counts as wrong.
			if (choices[i] == rightOption(i))
				right++;
		}
		return right;
	}

	/** Saves the answers and the result, adds the coins, then shows the score and the review. */
	void finishQuiz() {
		int right = score();
		// One choice per line, the layout that review mode reads back through readChoices after
		// splitting on newlines.
		Utils.writePrivateFile(this, answerId, joinChoices("\n") + "\n");
		Utils.writePrivateFile(this, "R" + answerId, title + "\n" + right + "\n" + choices.length + "\n" + secondsSpent() + "\n");
		Utils.writePrivateFile(this, "COINS", String.valueOf(Coins.count(this) + right));
		new File(getFilesDir(), RESUME).delete();
		timer.removeCallbacksAndMessages(null);
		// finished is set before show() so that its saveResume keeps RESUMEEXAM deleted; review
		// then makes the options read only and reveals every answer, starting from question 1.
		finished = true;
		review = true;
		current = 0;
		tTimer.setText("Score: " + right + " of " + choices.length);
		show();
	}

	void saveFavorite() {
		String line = String.join("|", questions.get(current));
		String favorites = Utils.readPrivateFile(this, FAVORITES);
		if (favorites == null)
			favorites = "";
		if (!favorites.contains(line + "\n"))
			Utils.writePrivateFile(this, FAVORITES, favorites + line + "\n");
		Toast.makeText(this, "Saved to favorites", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		saveResume();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		timer.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
