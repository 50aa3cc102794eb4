/*
 * Builds the list of launcher tiles and starts the launcher activity with it. startLauncher resets
 * a shared counter, appends twelve tiles through configLauncher into five parallel static arrays
 * of capacity 20, then passes those arrays to BLauncher as intent extras along with a background
 * drawable id sent as a string. launchSetListIntent does the same hand-off to CSet, using arrays
 * the caller supplies. Because the arrays and counter are static and shared, a fresh list must
 * start with configInit or new tiles are appended after old ones.
 */
package com.soltevel.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.soltevel.launch.BLauncher;
import com.soltevel.launch.CSet;

public class BLauncherConfig {
	private static final String LOG_TAG = "BLauncherConfig";
	/**
	 * Index of the next free tile slot; configInit sets it to 0 and each stored tile in
	 * configLauncher advances it by one.
	 */
	private static int configCount = 0;
	// Tiles title,desc,logo,mode,extra1

    static String[] tSubject = new String[20];
    static String[] tDesc = new String[20];
    static String[] tExtra1 = new String[20];
    static int[] logos = new int[20];
    static int[] mode = new int[20];
    
	/**
	 * The background id travels as a string, e.g. 7 becomes "7", under the same extra keys that
	 * startLauncher uses for BLauncher.
	 */
	public static void launchSetListIntent(final Context context,int backGround, String[] mSubject, String[] mDesc, int[] mLogos, int[] mode, String[] extra1) {
		
		Intent intent = new Intent(context, CSet.class);
		intent.putExtra("BACKGROUND", String.valueOf(backGround));
		intent.putExtra("TITLE", mSubject);
		intent.putExtra("DESC", mDesc);
		intent.putExtra("LOGO", mLogos);
		intent.putExtra("MODE", mode);
		intent.putExtra("EXTRA1", extra1);
		context.startActivity(intent);

	}


	public static void config(final Context context, final int currentQuestion) {
		
		
	}
    
    /**
     * Only the counter is reset, not the arrays, so slots beyond the new tile count keep any
     * values written earlier.
     */
    static void configInit()
    {
    	configCount = 0;
    }
    
    /**
     * Writes one tile at slot configCount; once 20 tiles are stored, further calls return without
     * storing, so a 21st call changes nothing.
     */
    static void configLauncher(String sub, String desc, int logo, int imode, String extra1)
    {
    	if (configCount >= 20)
    		return;

        tSubject[configCount] = sub;
        tDesc[configCount] = desc;
        logos[configCount] = logo;
        mode[configCount] = imode;
        tExtra1[configCount] = extra1;
        
        configCount++;
    }

    
    
    public static void startLauncher(Activity act, Bundle data) {

		Log.v(LOG_TAG, "startLauncher : called");
		configInit();
		// Tiles are stored in call order, so index 0 is TITLEBOOK1 and index 11 is Upgrade; book
		// and quiz tiles repeat their title as extra1, and the rest pass an empty string.
		configLauncher(QPConfig.TITLEBOOK1, "eBooks", R.drawable.logo_study, 3, QPConfig.TITLEBOOK1);
		configLauncher(QPConfig.TITLEBOOK2, "eBooks", R.drawable.logo_glossary, 3, QPConfig.TITLEBOOK2);
		configLauncher(QPConfig.QUIZ_SET_1, "250 QA", R.drawable.logo, 2, QPConfig.QUIZ_SET_1);
    	configLauncher(QPConfig.QUIZ_SET_2, "250 QA", R.drawable.logo, 2, QPConfig.QUIZ_SET_2);
    	configLauncher(QPConfig.QUIZ_SET_3, "250 QA", R.drawable.logo, 2, QPConfig.QUIZ_SET_3);
    	configLauncher(QPConfig.QUIZ_SET_4, "125 QA", R.drawable.logo, 2, QPConfig.QUIZ_SET_4);
		configLauncher("Daily Quiz", "20 QA", R.drawable.logo_parrot, BLauncher.MODE_DAILY, "");
		configLauncher("Favorites" , "Selected QA", R.drawable.logo_favs, BLauncher.MODE_FAVS, "");
		configLauncher("Reports" , " Performance", R.drawable.logo_reports, BLauncher.MODE_REPORTS, "");
		configLauncher("App Info", "QA on App", R.drawable.logo_faq, BLauncher.MODE_FAQ, "");
		configLauncher("Rate Us", "Write feedback", R.drawable.logo_fivestars, BLauncher.MODE_RATEUS, "");
		configLauncher("Upgrade", "Ad-Free, Offline", R.drawable.logo_probutton, BLauncher.MODE_PRO, "");

        // Set parameters to activity
        Intent intent = new Intent(act, BLauncher.class);
        // The full 20-slot arrays are sent, so entries past the twelfth are null or 0 unless an
        // earlier sequence filled them.
        intent.putExtra("TITLE", tSubject);
        intent.putExtra("DESC", tDesc);
        intent.putExtra("LOGO", logos);
        intent.putExtra("MODE", mode);
        intent.putExtra("EXTRA1", tExtra1);

        // Background resource for gridview activity
        intent.putExtra("BACKGROUND", String.valueOf(R.drawable.bg_sea));
        // The caller's bundle is merged only when it holds a non-null "code" string; putExtras
        // copies every key, so a bundle key such as "TITLE" would replace the tile array set
        // above.
        if (data != null)
        {
        	if (data.getString("code") != null)
        		intent.putExtras(data);
        }
        act.startActivity(intent);
    }

}
