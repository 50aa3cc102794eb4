package com.soltevel.utils;

import android.content.Context;

/**
 * Tells in which languages a question or study file is shipped: res/raw/name for English and
 * res/raw/name_code for each language of the table.
 */
public class LanguageSupport {
	static final String[][] LANGUAGES = { { "es", "Spanish" }, { "fr", "French" }, { "hi", "Hindi" } };

	public static String getExamListLanguages(Context context, String name) {
		StringBuilder list = new StringBuilder();
		if (isShipped(context, name))
			list.append("English");
		for (String[] language : LANGUAGES) {
			if (isShipped(context, name + "_" + language[0]))
				list.append(list.length() > 0 ? ", " : "").append(language[1]);
		}
		return list.toString();
	}

	static boolean isShipped(Context context, String name) {
		// getIdentifier returns 0 when there is no such raw resource.
		return context.getResources().getIdentifier(name, "raw", context.getPackageName()) != 0;
	}
}
