/*
 * Shows raw-resource text under the Title extra; readRaw is also how ExamPage loads its question
 * file.
 */
package com.soltevel.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.soltevel.config.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows a study chapter or the FAQ: the Title extra and the text of res/raw/ResourceID.
 */
public class StudyPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_page);
		((TextView) findViewById(R.id.tTitle)).setText(getIntent().getStringExtra("Title"));
		((TextView) findViewById(R.id.tText)).setText(readRaw(this, getIntent().getStringExtra("ResourceID")));
	}

	/** The text of res/raw/name. */
	public static String readRaw(Activity activity, String name) {
		// The resource is looked up by name at run time, so any raw file name given in an extra
		// can be shown.
		int id = activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
		try (InputStream in = activity.getResources().openRawResource(id)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A read failure becomes an unchecked exception, so callers need no catch;
			// try-with-resources closes the stream either way.
			throw new RuntimeException(e);
		}
	}
}
