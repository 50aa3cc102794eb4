/*
 * Builds a menu screen of up to 20 rows from parallel arrays passed in the launching Intent
 * (TITLE, DESC, LOGO, EXTRA1, MODE). It hides unused rows and wires each row's click either to a
 * fixed screen through startNativeModes or to a DList or BLauncherConfig action chosen by the
 * row's mode number. onCreate also applies an optional background drawable and forwards to
 * Notifications when a "code" extra is present. onResume refreshes the coin label and reads the
 * private RESUMEEXAM file; when that file holds a saved quiz, a dialog offers to reopen ExamPage,
 * or deletes the file on cancel. scrollMarquee is a static helper that turns any Activity's
 * TextView into a repeating marquee.
 */
package com.soltevel.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.soltevel.config.BLauncherConfig;
import com.soltevel.config.R;
import com.soltevel.config.ReportList;
import com.soltevel.notify.Notifications;
import com.soltevel.pro.Billing;
import com.soltevel.pro.Coins;
import com.soltevel.quiz.ExamPage;
import com.soltevel.quiz.FavoriteList;
import com.soltevel.quiz.RandomQuiz;
import com.soltevel.utils.ListApps;
import com.soltevel.utils.ListVideos;
import com.soltevel.utils.StudyPage;
import com.soltevel.utils.Utils;

import java.io.File;

/**
 * Row mode values 97 to 104 open the fixed screens listed below; modes 1, 2 and 3 get per-row
 * handling in onCreate, and any other mode value makes a row do nothing when clicked.
 */
public class BLauncher extends Activity {
	// Constant: Log tag
	public static final String LOG_TAG = "BLauncher";
    // Constant: Start Reports activity
	public final static int MODE_REPORTS=97;
    // Constant: Start PRO activity
	public final static int MODE_PRO=99;
    // Constant: Start FAQ activity
	public final static int MODE_FAQ=98;
    // Constant: Start Favorites activity
	public final static int MODE_FAVS=100;
    // Constant: Show the daily quiz
	public final static int MODE_DAILY=101;
    // Constant: Start More Apps activity
	public final static int MODE_MOREAPPS=102;
    // Constant: Start view videos activity
	public final static int MODE_VIDEOS=103;
    // Constant: Start rate us activity
	public final static int MODE_RATEUS=104;
	
	/**
	 * Reads every setting from the Intent, so rows and background are rebuilt on each creation;
	 * the TITLE array decides how many rows appear, and the other arrays are indexed by the same
	 * row number.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		
    	super.onCreate(savedInstanceState);
    	Log.v(LOG_TAG, "onCreate called");
        setContentView(R.layout.button_list);

    	// The advertising strip is hidden unconditionally on this screen.
    	LinearLayout ll_advertising =(LinearLayout) findViewById(R.id.ll_advertising);
	    ll_advertising.setVisibility(View.GONE);
	    
	    TextView tCoins=(TextView)findViewById(R.id.tCoins);
	    tCoins.setVisibility(View.VISIBLE);
	    // The coin label is shown here and opens Coins on tap; onResume hides it again for PRO
	    // users.
	    tCoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(BLauncher.this,Coins.class);
				startActivity(i);
			}
		});
	    
  		// Index n of each of the four view arrays must refer to the views of the same row n+1,
  		// since the loops below address all four arrays by one index.
  		final LinearLayout[] llist=new LinearLayout[20];
        llist[0] =(LinearLayout) findViewById(R.id.lSet1);
	    llist[1] =(LinearLayout) findViewById(R.id.lSet2);
	    llist[2] =(LinearLayout) findViewById(R.id.lSet3);
	    llist[3] =(LinearLayout) findViewById(R.id.lSet4);
	    llist[4] =(LinearLayout) findViewById(R.id.lSet5);
	    llist[5] =(LinearLayout) findViewById(R.id.lSet6);
	    llist[6] =(LinearLayout) findViewById(R.id.lSet7);
	    llist[7] =(LinearLayout) findViewById(R.id.lSet8);
	    llist[8] =(LinearLayout) findViewById(R.id.lSet9);
	    llist[9] =(LinearLayout) findViewById(R.id.lSet10);
	    llist[10] =(LinearLayout) findViewById(R.id.lSet11);
	    llist[11] =(LinearLayout) findViewById(R.id.lSet12);
	    llist[12] =(LinearLayout) findViewById(R.id.lSet13);
	    llist[13] =(LinearLayout) findViewById(R.id.lSet14);
	    llist[14] =(LinearLayout) findViewById(R.id.lSet15);
	    llist[15] =(LinearLayout) findViewById(R.id.lSet16);
	    llist[16] =(LinearLayout) findViewById(R.id.lSet17);
	    llist[17] =(LinearLayout) findViewById(R.id.lSet18);
	    llist[18] =(LinearLayout) findViewById(R.id.lSet19);
	    llist[19] =(LinearLayout) findViewById(R.id.lSet20);
 
  		final ImageView[] ilist=new ImageView[20];
  		ilist[0] =(ImageView) findViewById(R.id.imgSetLogo1);
	    ilist[1] =(ImageView) findViewById(R.id.imgSetLogo2);
	    ilist[2] =(ImageView) findViewById(R.id.imgSetLogo3);
	    ilist[3] =(ImageView) findViewById(R.id.imgSetLogo4);
	    ilist[4] =(ImageView) findViewById(R.id.imgSetLogo5);
	    ilist[5] =(ImageView) findViewById(R.id.imgSetLogo6);
	    ilist[6] =(ImageView) findViewById(R.id.imgSetLogo7);
	    ilist[7] =(ImageView) findViewById(R.id.imgSetLogo8);
	    ilist[8] =(ImageView) findViewById(R.id.imgSetLogo9);
	    ilist[9] =(ImageView) findViewById(R.id.imgSetLogo10);
	    ilist[10] =(ImageView) findViewById(R.id.imgSetLogo11);
	    ilist[11] =(ImageView) findViewById(R.id.imgSetLogo12);
	    ilist[12] =(ImageView) findViewById(R.id.imgSetLogo13);
	    ilist[13] =(ImageView) findViewById(R.id.imgSetLogo14);
	    ilist[14] =(ImageView) findViewById(R.id.imgSetLogo15);
	    ilist[15] =(ImageView) findViewById(R.id.imgSetLogo16);
	    ilist[16] =(ImageView) findViewById(R.id.imgSetLogo17);
	    ilist[17] =(ImageView) findViewById(R.id.imgSetLogo18);
	    ilist[18] =(ImageView) findViewById(R.id.imgSetLogo19);
	    ilist[19] =(ImageView) findViewById(R.id.imgSetLogo20);
  		
 
  		final TextView[] slist=new TextView[20];
  	    slist[0] =(TextView) findViewById(R.id.tSetItem1);
  	    slist[1] =(TextView) findViewById(R.id.tSetItem2);
  	    slist[2] =(TextView) findViewById(R.id.tSetItem3);
  	    slist[3] =(TextView) findViewById(R.id.tSetItem4);
  	    slist[4] =(TextView) findViewById(R.id.tSetItem5);
  	    slist[5] =(TextView) findViewById(R.id.tSetItem6);
  	    slist[6] =(TextView) findViewById(R.id.tSetItem7);
  	    slist[7] =(TextView) findViewById(R.id.tSetItem8);
  	    slist[8] =(TextView) findViewById(R.id.tSetItem9);
  	    slist[9] =(TextView) findViewById(R.id.tSetItem10);
  	    slist[10] =(TextView) findViewById(R.id.tSetItem11);
  	    slist[11] =(TextView) findViewById(R.id.tSetItem12);
  	    slist[12] =(TextView) findViewById(R.id.tSetItem13);
  	    slist[13] =(TextView) findViewById(R.id.tSetItem14);
  	    slist[14] =(TextView) findViewById(R.id.tSetItem15);
  	    slist[15] =(TextView) findViewById(R.id.tSetItem16);
  	    slist[16] =(TextView) findViewById(R.id.tSetItem17);
  	    slist[17] =(TextView) findViewById(R.id.tSetItem18);
  	    slist[18] =(TextView) findViewById(R.id.tSetItem19);
  	    slist[19] =(TextView) findViewById(R.id.tSetItem20);
  	    
  		final TextView[] desclist=new TextView[20];
  	    desclist[0] =(TextView) findViewById(R.id.tSetDesc1);
  	    desclist[1] =(TextView) findViewById(R.id.tSetDesc2);
  	    desclist[2] =(TextView) findViewById(R.id.tSetDesc3);
  	    desclist[3] =(TextView) findViewById(R.id.tSetDesc4);
  	    desclist[4] =(TextView) findViewById(R.id.tSetDesc5);
  	    desclist[5] =(TextView) findViewById(R.id.tSetDesc6);
  	    desclist[6] =(TextView) findViewById(R.id.tSetDesc7);
  	    desclist[7] =(TextView) findViewById(R.id.tSetDesc8);
  	    desclist[8] =(TextView) findViewById(R.id.tSetDesc9);
  	    desclist[9] =(TextView) findViewById(R.id.tSetDesc10);
  	    desclist[10] =(TextView) findViewById(R.id.tSetDesc11);
  	    desclist[11] =(TextView) findViewById(R.id.tSetDesc12);
  	    desclist[12] =(TextView) findViewById(R.id.tSetDesc13);
  	    desclist[13] =(TextView) findViewById(R.id.tSetDesc14);
  	    desclist[14] =(TextView) findViewById(R.id.tSetDesc15);
  	    desclist[15] =(TextView) findViewById(R.id.tSetDesc16);
  	    desclist[16] =(TextView) findViewById(R.id.tSetDesc17);
  	    desclist[17] =(TextView) findViewById(R.id.tSetDesc18);
  	    desclist[18] =(TextView) findViewById(R.id.tSetDesc19);
  	    desclist[19] =(TextView) findViewById(R.id.tSetDesc20);
  	    
		Intent intent = getIntent();
  		
  		// Set background image
  		String backgroundImage=intent.getStringExtra("BACKGROUND");
  		// BACKGROUND carries a drawable resource id written as a decimal string; a non-numeric
  		// value makes parseInt throw NumberFormatException and creation fails.
  		if(backgroundImage!=null) {
  			int imgResource=Integer.parseInt(backgroundImage);
  			// Get the background, resource id of the image
  			RelativeLayout rmain=(RelativeLayout)findViewById(R.id.rMainLayout);
  			rmain.setBackground(ResourcesCompat.getDrawable(getResources(), imgResource, null));
  		}
  		
    	// DESC, LOGO and MODE need at least as many entries as counted titles, because the fill
    	// loop indexes them without length checks; EXTRA1 is read only when a row with a
    	// non-native mode is clicked.
    	int[] logo = intent.getIntArrayExtra("LOGO");
    	String[] mList = intent.getStringArrayExtra("TITLE");
    	String[] subinfo = intent.getStringArrayExtra("DESC");
    	String[] extraTag = intent.getStringArrayExtra("EXTRA1");
    	final int[] mode = intent.getIntArrayExtra("MODE");

    	// Find out how many items are there in the menu list
    	int i=0;
  		// Counts menu rows: stops at the first null or one-character title or at the array's end,
  		// capped at 20 because only 20 row views exist. A null TITLE array gives zero rows.
  		for(i=0;i<20;i++) {
  			if(mList==null || i>=mList.length)
  				break;
  			if(mList[i]==null || mList[i].length()<2)
  				break;
  		}
  		int itemCount=i;
  		
	  	// Turn off the buttons which should not be visible
  		for(i=itemCount;i<20;i++) {
  			// Only the first unused slot can become INVISIBLE, and only when its index is odd; it
  			// then still takes layout space. For example, 3 items leave llist[3] invisible and
  			// llist[4] to llist[19] gone, while 4 items leave llist[4] to llist[19] all gone.
  			if(i==itemCount && i%2==1)
  				llist[i].setVisibility(View.INVISIBLE);
  			else
  				llist[i].setVisibility(View.GONE);
  		}
  		
  		for(i=0;i<itemCount;i++) {
  			slist[i].setText(mList[i]);
  			desclist[i].setText(subinfo[i]);
  			ilist[i].setBackgroundResource(logo[i]);
  			
  			// The listener copies the loop index and that row's mode through pass(), because the
  			// loop variable i is not effectively final and cannot be captured directly; pass
  			// returns this, so the configured listener goes straight into setOnClickListener.
  			llist[i].setOnClickListener(new View.OnClickListener() {
          		int pos;
  		  	    public View.OnClickListener pass(int i,int currentMode) {
  		            pos=i;
  		         	finalMode=currentMode;
  		            return this;
  		        }
  		  	    int finalMode;
  		  	    
				@Override
				public void onClick(View v) {
					// Native modes are checked first, so a row whose mode is 97 to 104 never reads
					// its EXTRA1 entry.
					if(startNativeModes(finalMode)) {
						return;
					}
          	    	// For modes 2 and 3 the EXTRA1 string goes to DList under the key "Subject" or
          	    	// "Study".
          	    	String studyFile=extraTag[pos];
          	    	if(finalMode==2) {
          	    		Intent i=new Intent(BLauncher.this, DList.class);
          	    		i.putExtra("Subject", studyFile);
          	  			startActivity(i);	
          	    	}
          	    	else if(finalMode==3) {
          	    		Intent i=new Intent(BLauncher.this, DList.class);
          	    		i.putExtra("Study", studyFile);
          	  			startActivity(i);	
          	    	}
          	    	else if(finalMode==1) {
          	    		// Mode 1 passes only the row index, so BLauncherConfig must map that index
          	    		// to its own action.
          	    		BLauncherConfig.config(BLauncher.this,pos);
          	    	}		
				}
          		  
          	}.pass(i,mode[i]));
  		}
    	
		// Safe Start: check if we have been called from a notification ...
        Bundle extras = getIntent().getExtras();
    	String notifyCode=null;
        // When a "code" extra is present, all extras are copied to Notifications, and that screen
        // opens on top of this menu, which has already been built.
        if (extras != null) {
	    	notifyCode=extras.getString("code");
	    	if(notifyCode!=null) {
	    		Log.v(LOG_TAG, "ListLauncher about to call Notification.java");
	    		Intent mIntent=new Intent(this,Notifications.class);
	        	mIntent.putExtras(extras);
	        	startActivity(mIntent); 
	    	}
        }
		
	}
	
	// Name: startNativeModes
	// Description: Special case modes which load native activities from app specific code i.e. Reporting ...
	boolean startNativeModes(int mode) {
		// Returns true when the mode matched one of the eight constants and was handled; false
		// tells the caller to try its own mode 1, 2 or 3 handling.
		if(mode==MODE_REPORTS) {
		  	Intent mIntent=new Intent(BLauncher.this, ReportList.class);
    		startActivity(mIntent);	
    		return true;
		}
		if(mode==MODE_PRO) {
			// A user who already has PRO sees a toast and the coin label is hidden; Billing is not
			// opened.
			if(Utils.isPRO(getApplicationContext())) {
				Toast.makeText(BLauncher.this, "You are currently using PRO version ..",Toast.LENGTH_SHORT).show();
				TextView tCoins=(TextView)findViewById(R.id.tCoins);
				tCoins.setVisibility(View.GONE);
				return true;
			}
		  	Intent mIntent=new Intent(BLauncher.this, Billing.class);
    		startActivity(mIntent);	
    		return true;
		}
		
		if(mode==MODE_MOREAPPS) {
		  	Intent mIntent=new Intent(BLauncher.this, ListApps.class);
    		startActivity(mIntent);	
    		return true;
		}
		if(mode==MODE_FAVS) {
		  	Intent mIntent=new Intent(BLauncher.this, FavoriteList.class);
    		startActivity(mIntent);	
    		return true;
		}
		// The daily quiz is shown by RandomQuiz from this activity, and no new activity is started
		// here.
		if(mode==MODE_DAILY) {
			RandomQuiz.showDailyQuiz(BLauncher.this,false);  			
    		return true;
		}
		if(mode==MODE_FAQ) {
			Intent intent = new Intent(this, StudyPage.class);
		   	// StudyPage receives the resource name and title as strings and loads the FAQ content
		   	// itself.
		   	intent.putExtra("ResourceID", "ebook_faq");	
		    intent.putExtra("Title", "App: Frequently asked questions");
			startActivity(intent);
    		return true;
		}
		// Builds a two-button rating dialog; only the positive button acts, and the negative one
		// just dismisses it.
		if(mode==MODE_RATEUS) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Encourage our developer team !");
			builder.setMessage("Encourage us by rating five stars in Google Play")
					.setPositiveButton("Yes, rate 5 stars", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					String appLink=getResources().getString(R.string.applink);
					// Tries the market: URI first; when no installed app handles it,
					// ActivityNotFoundException falls back to the web address of the same store
					// page.
					try {
					    startActivity(new Intent(Intent.ACTION_VIEW, 
					    	    Uri.parse("market://details?id=" + appLink)));
					} catch (ActivityNotFoundException anfe) {
					    startActivity(new Intent(Intent.ACTION_VIEW, 
					    	    Uri.parse("https://play.google.com/store/apps/details?id=" + appLink)));
					}
				}
			}).setNegativeButton("Not now, later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// User cancelled the dialog
				}
			});
			// Create the AlertDialog object and show it
		    AlertDialog rateDialog=builder.create();
		    if(rateDialog!=null) {
		    	rateDialog.show();
		    }
    		return true;
		}

		if(mode==MODE_VIDEOS) {
		  	Intent mIntent=new Intent(BLauncher.this, ListVideos.class);
    		startActivity(mIntent);	
    		return true;
		}
		return false;
	}

	/**
	 * Runs on every return to the screen, so the coin count and the saved-quiz check reflect
	 * changes made in the screens that were opened from here.
	 */
	@Override
	public void onResume() {
    	// Show the total Coins
      	TextView tCoins=(TextView)findViewById(R.id.tCoins);
      	tCoins.setText(Coins.readCoins(this));
      	// The PRO check repeats on each resume because onCreate always makes the label visible.
      	if(Utils.isPRO(getApplicationContext()))
      		tCoins.setVisibility(View.GONE);
      	
    	// Check if there was an ongoing Exam/Quiz from earlier
    	checkOngoingQuiz(this);
      	
      	super.onResume();
	}

	// Check for a file called RESUMEEXAM, within the app directory.
	// This will store the review information from the last time the
	// Quiz was played.
	private void checkOngoingQuiz(Context context) {
		// Read the saved quiz state from the private file
		String prevQuiz=Utils.readPrivateFile(context,"RESUMEEXAM");
		// A null read means there is no saved quiz to offer, and the screen stays as it is.
		if(prevQuiz==null)
			return;

		String[] finalQuiz=prevQuiz.split("\n");
		
		if(finalQuiz.length<8) {
			Log.v(LOG_TAG, "checkOngoingExam: Nothing found");
			return;
		}
		
		// Get the title, from the checked file	
		final String quizTitle=finalQuiz[0].trim();
		final String quizQuesFile=finalQuiz[1].trim();
		final String quizAnsFile=finalQuiz[2].trim();
		final String quizMode=finalQuiz[6].trim();
		final String quizTimeSpent=finalQuiz[7].trim();
		
	  	// Users without PRO and without a network get only the internet message and no resume
	  	// prompt; PRO works offline. The prompt is tried again on the next resume.
	  	if(!Utils.isPRO(getApplicationContext()) && !Utils.isNetwork(context.getApplicationContext())) {
	  		Utils.showMsgInternet(context, 2);
			return;
	  	}

	    // Ask user for final action...
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog title depends on the saved mode: the two exam modes ask to resume the quiz,
		// and any other mode asks to resume a review.
		if(Utils.stringCompare(quizMode, "MODE_EXAM") || 
				Utils.stringCompare(quizMode, "MODE_PRACTICE_EXAM")) {
   		    builder.setTitle("Resume your previous Quiz/Exam ?");
		}
		else {
   		    builder.setTitle("Resume your previous answer review ?");
		}

		builder.setMessage(quizTitle)
		       .setCancelable(false)
		       .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
	                Intent intent = new Intent(context, ExamPage.class);
	   		    	intent.putExtra("Title", quizTitle);
	   			    intent.putExtra("ResourceID", quizQuesFile);
	   		    	intent.putExtra("TimeSpent", quizTimeSpent);
	   		    	// Traced extras: MODE_EXAM gets AnswerID and also Review, because the second
	   		    	// if fails and its else runs; MODE_PRACTICE_EXAM gets AnswerID plus
	   		    	// Mode=Practice; every other mode gets only Review.
	   		    	if(Utils.stringCompare(quizMode,"MODE_EXAM")) {
	   		    		intent.putExtra("AnswerID", quizAnsFile);
	   		    	}
	   		    	if(Utils.stringCompare(quizMode, "MODE_PRACTICE_EXAM")) {
	   		    		intent.putExtra("AnswerID", quizAnsFile);
	   		    		intent.putExtra("Mode", "Practice");
	   		    	}
	   		    	else {
	   		    		// All other modes also pass the answer file for review
	   		    		intent.putExtra("Review", quizAnsFile);	
	   		    	}
	   		    	context.startActivity(intent); 
	   		    	// Choosing Resume leaves RESUMEEXAM on disk, so the file is read again on the
	   		    	// next resume.
	   		    	dialog.cancel();
		           }
		       })
		       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	                    // Delete the old file, so the user is not asked again
	            		File oldFile=new File(context.getFilesDir(), "RESUMEEXAM");
	            		Log.v(LOG_TAG, "readExamInfo: Old file deleted");
	            		// The result of delete() is not checked; if deletion fails, the prompt
	            		// returns on the next resume.
	            		oldFile.delete();
		           }
		       });
	    // Create the AlertDialog object and show it
	    AlertDialog resumeDialog=builder.create();
	    if(resumeDialog!=null) {
	    	resumeDialog.show();
	    }
		return;
	}

    /**
     * setSelected(true) is what starts the marquee scrolling on a single-line TextView; the promo
     * text repeats at most 5 times, and the id must name a TextView in the activity's layout.
     */
    public static void scrollMarquee(Activity activity, int id) {
        TextView tv =(TextView)activity.findViewById(id);
        tv.setText(activity.getResources().getString(R.string.marquee_promo));
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setMarqueeRepeatLimit(5);
        tv.setSelected(true);
    }
	
	
}
