/*
 * Shows one reusable two-button message dialog whose text, icon and button actions depend on an
 * int mode. The showDialog_* helpers store their arguments in the static fields sInput1 to sInput3
 * and then call showDialog. The click listeners read those fields at click time, not when the
 * dialog was built, so a helper call made before the click changes what the open dialog launches.
 * showDialog sets the second button's visibility, fills the title, message and labels in a switch,
 * then wires both buttons to start ExamPage, StudyPage, Billing or a share chooser, and each
 * button then cancels the dialog. whatsappSharingLimit is a process-wide counter that share
 * attempts use up.
 */
package com.soltevel.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltevel.pro.Billing;
import com.soltevel.quiz.ExamPage;
import com.soltevel.utils.StudyPage;

public class CustomDialog {

	/**
	 * Mode codes for showDialog; any other value makes it return without showing anything.
	 */
	public static final int DIALOG_INTERNET_NEEDED =1;
	public static final int DIALOG_PRO_NEEDED = 2;	
	public static final int  DIALOG_PRACTICE_REAL=3;
	public static final int DIALOG_RESUME_NEEDS_INTERNET = 4;
	public static final int DIALOG_LAST_QA_REACHED=5;
	public static final int DIALOG_SHARE_APP=6;
	public static final int DIALOG_FEEDBACK_STARS=7;
	public static final int DIALOG_SHARE_QA_WHATSAPP = 8;
	public static final int DIALOG_PREPARE_BOOK=9;
	public static final int DIALOG_TEST_OR_REVIEW = 10;
	public static final int DIALOG_CHECK_FOR_UPGRADE = 11;

	/**
	 * Arguments for the pending dialog, written by the helpers below and read later by the click
	 * listeners; they stay set after the dialog closes.
	 */
	public static String sInput1 = "";
	public static String sInput2 = "";
	public static String sInput3 = "";	

	/**
	 * Share attempts left; each accepted share decrements it, so with the start value of 6 the
	 * seventh attempt in one process gets the limit message. Being static, it goes back to 6 only
	 * when the class is loaded again.
	 */
	public static int whatsappSharingLimit = 6;

	/**
	 * Only sInput1 is written; sInput2 and sInput3 keep whatever the last helper stored.
	 */
	public static void showDialog_Whatapp_Share(final Activity activity,String qaMessage) 
	{
		sInput1 = qaMessage;
		showDialog(activity, DIALOG_SHARE_QA_WHATSAPP);
	}
	
	/**
	 * Button 1 opens ExamPage with Mode "Practice" and button 2 with Mode "Real", both with these
	 * three values.
	 */
	public static void showDialog_Practice_Real(final Activity activity,String resID,String qaLimit,String Title)
	{
		sInput1 = resID;
		sInput2 = qaLimit;
		sInput3 = Title;
		showDialog(activity, DIALOG_PRACTICE_REAL);
	}
	
	/**
	 * Only button 1 is shown for this mode; it opens StudyPage with sInput1 and sInput3.
	 */
	public static void showDialog_StudyNotes(final Activity activity,String resID,String qaLimit,String Title)
	{
		sInput1 = resID;
		sInput2 = qaLimit;
		sInput3 = Title;
		showDialog(activity, DIALOG_PREPARE_BOOK);
	}
	
	/**
	 * Button 1 opens ExamPage with qaLimit under the "Review" extra; button 2 reopens the practice
	 * or timed choice with the same three values.
	 */
	public static void showDialog_Test_OR_Review(final Activity activity,String resID,String qaLimit,String Title)
	{
		sInput1 = resID;
		sInput2 = qaLimit;
		sInput3 = Title;
		showDialog(activity, DIALOG_TEST_OR_REVIEW);
	}
	
	
    public static void showDialog(final Activity activity, final int mode) {
        String Title = "";
        String Message = "";
        String btn1Txt = "OK";
        String btn2Txt = "Cancel";

        // requestWindowFeature has to run before setContentView, or the platform throws; the
        // transparent window background leaves only the layout's own drawing visible.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_msgdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 
 
        TextView tvTitle = (TextView) dialog.findViewById(R.id.msgTitle);
		TextView tvMsg = (TextView) dialog.findViewById(R.id.msgText);
        Button btn1 = (Button) dialog.findViewById(R.id.btn1);
        Button btn2 = (Button) dialog.findViewById(R.id.btn2);
        ImageView imgLogo = (ImageView) dialog.findViewById(R.id.msgLogo);
        
        // Only these six modes offer a second choice; for the others btn2 is gone, so its label
        // and listener can't be reached.
        if ( (mode == DIALOG_PRACTICE_REAL) || 
        	 (mode == DIALOG_SHARE_APP ) ||
        	 (mode == DIALOG_FEEDBACK_STARS ) ||
        	 (mode == DIALOG_SHARE_QA_WHATSAPP) ||
        	 (mode == DIALOG_TEST_OR_REVIEW) ||
        	 (mode == DIALOG_CHECK_FOR_UPGRADE)
        )
        	btn2.setVisibility(View.VISIBLE);
        else
        	btn2.setVisibility(View.GONE);
        
        // An unknown mode returns here after the Dialog is created but before show(), so nothing
        // appears.
        switch (mode) {
        case DIALOG_INTERNET_NEEDED: { 
    		Title = "Internet required";
    		Message = "Enable Internet service and try again";
        	break;
        }
        
        case DIALOG_PRO_NEEDED: {
    		Message= activity.getResources().getString(R.string.MSG_ProStart);
    		Title = "Upgrade PRO version";
    		break;
        }
        
        case DIALOG_PRACTICE_REAL: {
           	btn1Txt = "Practice";
           	btn2Txt = "Timed";
    		Title = "Choose the quiz mode";
    		Message ="Practice mode shows answers & explanations instantly. \nTimed mode starts a timer, real quiz";
    		break;
        }
 
        case DIALOG_RESUME_NEEDS_INTERNET: {
    		Title= activity.getResources().getString(R.string.InternetRequired);
    		Message = "Upgrade PRO version or enable internet connection";
    		break;
        }
        
        case DIALOG_LAST_QA_REACHED: { 
        	Title= activity.getResources().getString(R.string.LastQuestion);
        	Message = activity.getResources().getString(R.string.LastQuestionVisited);
        	break;
        }
 
        case DIALOG_SHARE_APP: { 
        	btn1Txt = "Yes";
           	btn2Txt = "Not now";
	        imgLogo.setImageResource(R.drawable.logo_sharefriends);
        	Title= "Share app with friends !";
        	Message = "Spread the goodness. Share link of this app with your dear ones .. ";
        	break;
        }
        
        case DIALOG_FEEDBACK_STARS: {
           	btn1Txt = "Rate 5 stars";
           	btn2Txt = "Will do later";
           	imgLogo.setImageResource(R.drawable.logo_fivestars);
        	Title= "Encourage our developers";
        	Message = "To continue providing good service, please rate our app with FIVE STARS in Playstore\n* * * * *";
        	break;
        }
        
        // Labels are reversed here: btn1 only closes, btn2 shares. The limit is checked now for
        // the text and again at click time, so at 0 btn2 just closes.
        case DIALOG_SHARE_QA_WHATSAPP: {
           	btn1Txt = "Not now";
	        imgLogo.setImageResource(R.drawable.logo_sharefriends);
        	Title= "Share the QA over Whatsapp";
    		if (whatsappSharingLimit <= 0)
    		{
                btn2Txt = "Try later :(";
	        	Message = "Limit exceeded. Try again tomorrow !";
    		}
    		else
    		{
                btn2Txt = "Yes, Proceed";
	        	Message = "Post the QA/ans to your friends and groups, puzzle them !";
    		}
        	break;
        	
        }
        
        case DIALOG_PREPARE_BOOK: {
           	btn1Txt = "Yes, Proceed";
        	Title= "Preparing study notes ..";
    		Message = "Study notes are ready for viewing !";
    		break;
        }
        
        case DIALOG_TEST_OR_REVIEW: { 
           	btn1Txt = "Review answers";
           	btn2Txt = "Start new test";
        	Title= "Review or Retest ?";
    		Message = "Do you like to review your answers or take a new-test again ?";
    		break;
        }
        
        case DIALOG_CHECK_FOR_UPGRADE: { 
        	Title= "Title";
    		Message = "Message";
    		break;
        }
     
        default : return;

        }

 
                
        tvTitle.setText(Title);
        tvMsg.setText(Message);
        // first button runs the dialog's action, then closes the dialog
        btn1.setText(btn1Txt);
        // mode is final and captured, so each listener acts for the mode of the dialog it belongs
        // to.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
            	if ( mode == DIALOG_PRACTICE_REAL ) 
            	{
	                Intent intent = new Intent(activity, ExamPage.class);
	                intent.putExtra("ResourceID", sInput1);
	                intent.putExtra("AnswerID", sInput2);
	                intent.putExtra("Title", sInput3);
	                intent.putExtra("Mode", "Practice");
	                activity.startActivity(intent);
                }
            	else if ( mode == DIALOG_FEEDBACK_STARS ) 
            	{
            		// The market: URI goes to an installed store app first; when no app handles
            		// it, ActivityNotFoundException falls through to the https store page.
            		final String appPackageName = activity.getResources().getString(R.string.applink); 
                    try {
                    	activity.startActivity(new Intent(
                    			Intent.ACTION_VIEW, 
	                    		Uri.parse("market://details?id=" 
	                    				+ appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                    	// No Play Store app, open the store page in a browser
                    	activity.startActivity(new Intent(
                    			Intent.ACTION_VIEW,
                    			Uri.parse("https://play.google.com/store/apps/details?id=" 
	                    				+ appPackageName)));
                    }

            	}
            	else if ( mode == DIALOG_SHARE_APP )
            	{
	        		// Plain-text share through the system chooser, so the user picks the target
	        		// app.
	        		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        		intent.setType("text/plain");
	        		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, 
	        				activity.getResources().getString(R.string.app_name) + "  from Example Learning");
	        		intent.putExtra(android.content.Intent.EXTRA_TEXT, 
	        				"I have come across this nice " + 
	        				activity.getResources().getString(R.string.app_name)+
	        				" app and it is good. \nTry it out https://play.google.com/store/apps/details?id="+
	        				activity.getResources().getString(R.string.applink)
	        				);
	        		activity.startActivity(Intent.createChooser(intent, "Share via"));
            	}
            	else if ( mode == DIALOG_PREPARE_BOOK )
            	{
	                Intent intent = new Intent(activity, StudyPage.class);
	                intent.putExtra("ResourceID", sInput1);
	                intent.putExtra("Title", sInput3);
	                activity.startActivity(intent);
            	}
            	else if ( mode == DIALOG_TEST_OR_REVIEW )
            	{
	                // Unlike the practice path, this passes "Review" instead of "AnswerID" and
	                // sets no "Mode" extra.
	                Intent intent = new Intent(activity, ExamPage.class);
	                intent.putExtra("ResourceID", sInput1);
	                intent.putExtra("Review", sInput2);
	                intent.putExtra("Title", sInput3);
	                activity.startActivity(intent);

            	}
            	
                else if ( mode == DIALOG_PRO_NEEDED ) 
                {
	                Intent launchIntent = new Intent(activity, Billing.class);
	                activity.startActivity(launchIntent);
                }
                else if ( mode == DIALOG_CHECK_FOR_UPGRADE) {
                	// dialog to inform user about ads in version
                   Toast.makeText(activity, "Ads may appear in free version !", Toast.LENGTH_SHORT).show();	
                }
	                // close the dialog
	                dialog.cancel();
            }
        });
        
        // if button is clicked, close the custom dialog
        btn2.setText(btn2Txt);
        // For modes without a branch here, btn2 only closes the dialog.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
            	if ( mode == DIALOG_PRACTICE_REAL )
            	{
	                Intent intent = new Intent(activity, ExamPage.class);
	                intent.putExtra("ResourceID", sInput1);
	                intent.putExtra("AnswerID", sInput2);
	                intent.putExtra("Title", sInput3);
	                intent.putExtra("Mode", "Real");
	                activity.startActivity(intent);
            	}
            	else if ( mode == DIALOG_TEST_OR_REVIEW )
            	{
            		// The helper writes the same three values back into the fields and opens a new
            		// dialog; this one is still cancelled below.
            		showDialog_Practice_Real(activity, sInput1, sInput2, sInput3);
            	}
            	else if ( mode == DIALOG_SHARE_QA_WHATSAPP)
            	{
	            		// The decrement happens before any send, so a failed send still uses up
	            		// one share, e.g. 1 becomes 0 even if the toast shows.
	            		if (whatsappSharingLimit > 0)
	            		{
	            			whatsappSharingLimit --;
	                		try {
	                			  Intent waIntent = new Intent();
	                			  waIntent.setAction(Intent.ACTION_SEND);
	                			  // Do not change below line !
	                			  waIntent.putExtra(Intent.EXTRA_TEXT, sInput1);
	                			  waIntent.setType("text/plain");
	                			  // setPackage limits the intent to one app; if no app matches,
	                			  // the start throws ActivityNotFoundException and the catch shows
	                			  // the toast.
	                			  waIntent.setPackage("com.whatsapp");    
	                			  activity.startActivity(Intent.createChooser(waIntent, ""));
	                			  activity.startActivity(waIntent);
	                			} catch (Exception e) {
	                			  Toast.makeText(activity, "Not able to send via Whatsapp now", Toast.LENGTH_SHORT).show();
	                			}
	            		}
            	}
                else if (mode == DIALOG_CHECK_FOR_UPGRADE) {
                	// pro version purchase
                    Intent launchIntent = new Intent(activity, Billing.class);
                    activity.startActivity(launchIntent);
                }
                
                
	            // Runs for every mode, including those with no btn2 action.
	            dialog.cancel();
            }
        });
        dialog.show();
	}
	
}
