/*
 * Lists the saved results of every quiz in QPConfig's four sets, reading each quiz's result file
 * and skipping quizzes that were never finished.
 */
package com.soltevel.config;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.soltevel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every saved quiz result of QPConfig's four sets: title, right answers of questions and
 * percentage.
 */
public class ReportList extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_page);
		String[][] sets = { QPConfig.resQP_GKG1, QPConfig.resQP_GKG2, QPConfig.resQP_GKG3, QPConfig.resQP_GKG4 };
		List<String> reports = new ArrayList<String>();
		for (String[] set : sets) {
			for (String resource : set) {
				// ExamPage.finishQuiz writes R plus its AnswerID, and the AnswerID is the resource
				// name plus ans, so this name finds that file.
				String result = Utils.readPrivateFile(this, "R" + resource + "ans");
				if (result == null)
					continue;
				String[] info = result.split("\n");
				// The lines are title, right count and question count; 7 right of 10 gives 7 * 100
				// / 10 = 70, with integer division dropping any fraction.
				int percent = Integer.valueOf(info[1]) * 100 / Integer.valueOf(info[2]);
				reports.add(info[0] + ": " + info[1] + " of " + info[2] + " right (" + percent + " %)");
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, reports));
	}
}
