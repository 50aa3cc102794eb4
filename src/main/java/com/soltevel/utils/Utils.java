package com.soltevel.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltevel.config.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small helpers shared by the screens: PRO and network checks, the app's private files and the
 * internet messages.
 */
public class Utils {

	/** PRO is on only when the store has answered paid and Billing wrote the PRO file. */
	public static boolean isPRO(Context context) {
		// Only the file's existence counts, not its text.
		return new File(context.getFilesDir(), "PRO").exists();
	}

	public static boolean isNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// There is no active network info when the device is offline.
		return info != null && info.isConnected();
	}

	/**
	 * type 1: internet needed, 2: resume needs internet, 3: PRO needed. The context is the
	 * calling Activity.
	 */
	public static void showMsgInternet(Context context, int type) {
		int[] modes = { CustomDialog.DIALOG_INTERNET_NEEDED, CustomDialog.DIALOG_RESUME_NEEDS_INTERNET, CustomDialog.DIALOG_PRO_NEEDED };
		// type is 1-based, and any type outside 1 to 3 throws; the cast fails unless the context
		// is an Activity.
		CustomDialog.showDialog((Activity) context, modes[type - 1]);
	}

	/** The file's text, or null when it is absent. */
	public static String readPrivateFile(Context context, String name) {
		try {
			return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Any read error, not only a missing file, gives null.
			return null;
		}
	}

	public static void writePrivateFile(Context context, String name, String text) {
		try {
			// Files.write replaces the whole file, creating it if needed.
			Files.write(new File(context.getFilesDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean stringCompare(String a, String b) {
		// Null is equal only to null.
		return a == null ? b == null : a.equals(b);
	}
}
