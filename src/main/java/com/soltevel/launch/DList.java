/*
 * Activity that lists up to 20 quiz or study sets for one subject and opens the chosen set in a
 * study page or an exam page. onCreate binds the widgets of each of the 20 rows into 1-based slots
 * and wires their clicks. It then takes the subject from the "Subject" or "Study" intent extra.
 * cleanLayout, run from onCreate and again from onResume, matches that subject against the
 * QPConfig lists and fills 0-based data arrays: row slot i shows data entry i-1, and each click
 * handler passes i-1 to startExam or startReview. Installs that are not PRO get a banner ad and
 * network checks for sets whose title lacks "-Fre".
 */
package com.soltevel.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltevel.config.QPConfig;
import com.soltevel.config.R;
import com.soltevel.quiz.ExamPage;
import com.soltevel.utils.LanguageSupport;
import com.soltevel.utils.StudyPage;
import com.soltevel.utils.Utils;

public class DList extends Activity {
    private LinearLayout lAdv;
    public String LOG_TAG = "DSet";
    /**
     * Left null on PRO installs, because only the non-PRO branch of onCreate assigns it, which is
     * why every lifecycle method null-checks it.
     */
    AdView adView = null; //FOR PRO, NOT NEEDED
    AdRequest adRequest;
    /**
     * Kept as a field rather than a local because the dialog buttons built in startExam read it
     * later, when they are clicked.
     */
    int examIndex = 0; //Index of StudyList
    /**
     * Sized 21 so view slots can be numbered 1 to 20 like their resource ids; index 0 of each
     * widget array is never assigned.
     */
    private Button bReview[] = new Button[21], bRetest[] = new Button[21];
    private TextView tLang[] = new TextView[21];
    private LinearLayout lButton[] = new LinearLayout[21], lButtonRe[] = new LinearLayout[21];
    /**
     * Starts empty and gets the subject extra appended; configureArraysForSubject compares it with
     * each QPConfig title to pick the data set.
     */
    String Subject = "";
    /**
     * Number of sets for the matched subject; it stays 0 if no title matches, and then
     * setImageIcon_and_Text hides every row.
     */
    int listCount = 0;
    /**
     * Data arrays are 0-based: configureArraysForSubject fills entries 0 to listCount-1, and row
     * slot i shows entry i-1.
     */
    String testName[] = new String[21], qpName[] = new String[21], ansName[] = new String[21],
            qCount[] = new String[21];
    /**
     * Set only when the "Study" extra is used, and it makes startExam open StudyPage instead of
     * offering the quiz-mode dialog.
     */
    boolean study_mode = false;
    /**
     * All twenty logos get the same drawable, the one passed to configureArraysForSubject for the
     * matched subject.
     */
    private ImageView logoImage1,logoImage2,logoImage3,logoImage4,logoImage5,logoImage6,logoImage7,logoImage8,logoImage9,logoImage10,logoImage11,logoImage12,logoImage13;
    private ImageView logoImage14,logoImage15,logoImage16,logoImage17,logoImage18,logoImage19,logoImage20;
    private TextView itemLabel1,itemLabel2,itemLabel3,itemLabel4,itemLabel5,itemLabel6,itemLabel7,itemLabel8,itemLabel9,itemLabel10,itemLabel11,itemLabel12,itemLabel13;
    private TextView itemLabel14,itemLabel15,itemLabel16,itemLabel17,itemLabel18,itemLabel19,itemLabel20;
    private TextView tName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_list);

        // Whole row containers; tapping a row anywhere starts the set just like its retest button,
        // and rows past listCount are hidden later.
        lButton[1] = (LinearLayout) findViewById(R.id.lSet1);
        lButton[2] = (LinearLayout) findViewById(R.id.lSet2);
        lButton[3] = (LinearLayout) findViewById(R.id.lSet3);
        lButton[4] = (LinearLayout) findViewById(R.id.lSet4);
        lButton[5] = (LinearLayout) findViewById(R.id.lSet5);
        lButton[6] = (LinearLayout) findViewById(R.id.lSet6);
        lButton[7] = (LinearLayout) findViewById(R.id.lSet7);
        lButton[8] = (LinearLayout) findViewById(R.id.lSet8);
        lButton[9] = (LinearLayout) findViewById(R.id.lSet9);
        lButton[10] = (LinearLayout) findViewById(R.id.lSet10);
        lButton[11] = (LinearLayout) findViewById(R.id.lSet11);
        lButton[12] = (LinearLayout) findViewById(R.id.lSet12);
        lButton[13] = (LinearLayout) findViewById(R.id.lSet13);
        lButton[14] = (LinearLayout) findViewById(R.id.lSet14);
        lButton[15] = (LinearLayout) findViewById(R.id.lSet15);
        lButton[16] = (LinearLayout) findViewById(R.id.lSet16);
        lButton[17] = (LinearLayout) findViewById(R.id.lSet17);
        lButton[18] = (LinearLayout) findViewById(R.id.lSet18);
        lButton[19] = (LinearLayout) findViewById(R.id.lSet19);
        lButton[20] = (LinearLayout) findViewById(R.id.lSet20);

        // Review sub-rows; cleanLayout hides them all and configureArraysForSubject shows only
        // those whose saved review file has content.
        lButtonRe[1] = (LinearLayout)findViewById(R.id.lButtonRe1);
        lButtonRe[2] = (LinearLayout)findViewById(R.id.lButtonRe2);
        lButtonRe[3] = (LinearLayout)findViewById(R.id.lButtonRe3);
        lButtonRe[4] = (LinearLayout)findViewById(R.id.lButtonRe4);
        lButtonRe[5] = (LinearLayout)findViewById(R.id.lButtonRe5);
        lButtonRe[6] = (LinearLayout)findViewById(R.id.lButtonRe6);
        lButtonRe[7] = (LinearLayout)findViewById(R.id.lButtonRe7);
        lButtonRe[8] = (LinearLayout)findViewById(R.id.lButtonRe8);
        lButtonRe[9] = (LinearLayout)findViewById(R.id.lButtonRe9);
        lButtonRe[10] = (LinearLayout)findViewById(R.id.lButtonRe10);
        lButtonRe[11] = (LinearLayout)findViewById(R.id.lButtonRe11);
        lButtonRe[12] = (LinearLayout)findViewById(R.id.lButtonRe12);
        lButtonRe[13] = (LinearLayout)findViewById(R.id.lButtonRe13);
        lButtonRe[14] = (LinearLayout)findViewById(R.id.lButtonRe14);
        lButtonRe[15] = (LinearLayout)findViewById(R.id.lButtonRe15);
        lButtonRe[16] = (LinearLayout)findViewById(R.id.lButtonRe16);
        lButtonRe[17] = (LinearLayout)findViewById(R.id.lButtonRe17);
        lButtonRe[18] = (LinearLayout)findViewById(R.id.lButtonRe18);
        lButtonRe[19] = (LinearLayout)findViewById(R.id.lButtonRe19);
        lButtonRe[20] = (LinearLayout)findViewById(R.id.lButtonRe20);

        logoImage1 = (ImageView)findViewById(R.id.imgSetLogo1);
        logoImage2 = (ImageView)findViewById(R.id.imgSetLogo2);
        logoImage3 = (ImageView)findViewById(R.id.imgSetLogo3);
        logoImage4 = (ImageView)findViewById(R.id.imgSetLogo4);
        logoImage5 = (ImageView)findViewById(R.id.imgSetLogo5);
        logoImage6 = (ImageView)findViewById(R.id.imgSetLogo6);
        logoImage7 = (ImageView)findViewById(R.id.imgSetLogo7);
        logoImage8 = (ImageView)findViewById(R.id.imgSetLogo8);
        logoImage9 = (ImageView)findViewById(R.id.imgSetLogo9);
        logoImage10 = (ImageView)findViewById(R.id.imgSetLogo10);
        logoImage11 = (ImageView)findViewById(R.id.imgSetLogo11);
        logoImage12 = (ImageView)findViewById(R.id.imgSetLogo12);
        logoImage13 = (ImageView)findViewById(R.id.imgSetLogo13);
        logoImage14 = (ImageView)findViewById(R.id.imgSetLogo14);
        logoImage15 = (ImageView)findViewById(R.id.imgSetLogo15);
        logoImage16 = (ImageView)findViewById(R.id.imgSetLogo16);
        logoImage17 = (ImageView)findViewById(R.id.imgSetLogo17);
        logoImage18 = (ImageView)findViewById(R.id.imgSetLogo18);
        logoImage19 = (ImageView)findViewById(R.id.imgSetLogo19);
        logoImage20 = (ImageView)findViewById(R.id.imgSetLogo20);

        itemLabel1 = (TextView) findViewById(R.id.tSetItem1);
        itemLabel2 = (TextView) findViewById(R.id.tSetItem2);
        itemLabel3 = (TextView) findViewById(R.id.tSetItem3);
        itemLabel4 = (TextView) findViewById(R.id.tSetItem4);
        itemLabel5 = (TextView) findViewById(R.id.tSetItem5);
        itemLabel6 = (TextView) findViewById(R.id.tSetItem6);
        itemLabel7 = (TextView) findViewById(R.id.tSetItem7);
        itemLabel8 = (TextView) findViewById(R.id.tSetItem8);
        itemLabel9 = (TextView) findViewById(R.id.tSetItem9);
        itemLabel10 = (TextView) findViewById(R.id.tSetItem10);
        itemLabel11 = (TextView) findViewById(R.id.tSetItem11);
        itemLabel12 = (TextView) findViewById(R.id.tSetItem12);
        itemLabel13 = (TextView) findViewById(R.id.tSetItem13);
        itemLabel14 = (TextView) findViewById(R.id.tSetItem14);
        itemLabel15 = (TextView) findViewById(R.id.tSetItem15);
        itemLabel16 = (TextView) findViewById(R.id.tSetItem16);
        itemLabel17 = (TextView) findViewById(R.id.tSetItem17);
        itemLabel18 = (TextView) findViewById(R.id.tSetItem18);
        itemLabel19 = (TextView) findViewById(R.id.tSetItem19);
        itemLabel20 = (TextView) findViewById(R.id.tSetItem20);

        // Description lines show either a saved score or the question count with optional language
        // text.
        tLang[1] = (TextView) findViewById(R.id.tSetDesc1);
        tLang[2] = (TextView) findViewById(R.id.tSetDesc2);
        tLang[3] = (TextView) findViewById(R.id.tSetDesc3);
        tLang[4] = (TextView) findViewById(R.id.tSetDesc4);
        tLang[5] = (TextView) findViewById(R.id.tSetDesc5);
        tLang[6] = (TextView) findViewById(R.id.tSetDesc6);
        tLang[7] = (TextView) findViewById(R.id.tSetDesc7);
        tLang[8] = (TextView) findViewById(R.id.tSetDesc8);
        tLang[9] = (TextView) findViewById(R.id.tSetDesc9);
        tLang[10] = (TextView) findViewById(R.id.tSetDesc10);
        tLang[11] = (TextView) findViewById(R.id.tSetDesc11);
        tLang[12] = (TextView) findViewById(R.id.tSetDesc12);
        tLang[13] = (TextView) findViewById(R.id.tSetDesc13);
        tLang[14] = (TextView) findViewById(R.id.tSetDesc14);
        tLang[15] = (TextView) findViewById(R.id.tSetDesc15);
        tLang[16] = (TextView) findViewById(R.id.tSetDesc16);
        tLang[17] = (TextView) findViewById(R.id.tSetDesc17);
        tLang[18] = (TextView) findViewById(R.id.tSetDesc18);
        tLang[19] = (TextView) findViewById(R.id.tSetDesc19);
        tLang[20] = (TextView) findViewById(R.id.tSetDesc20);

        bReview[1] = (Button) findViewById(R.id.bReview1);
        bReview[2] = (Button) findViewById(R.id.bReview2);
        bReview[3] = (Button) findViewById(R.id.bReview3);
        bReview[4] = (Button) findViewById(R.id.bReview4);
        bReview[5] = (Button) findViewById(R.id.bReview5);
        bReview[6] = (Button) findViewById(R.id.bReview6);
        bReview[7] = (Button) findViewById(R.id.bReview7);
        bReview[8] = (Button) findViewById(R.id.bReview8);
        bReview[9] = (Button) findViewById(R.id.bReview9);
        bReview[10] = (Button) findViewById(R.id.bReview10);
        bReview[11] = (Button) findViewById(R.id.bReview11);
        bReview[12] = (Button) findViewById(R.id.bReview12);
        bReview[13] = (Button) findViewById(R.id.bReview13);
        bReview[14] = (Button) findViewById(R.id.bReview14);
        bReview[15] = (Button) findViewById(R.id.bReview15);
        bReview[16] = (Button) findViewById(R.id.bReview16);
        bReview[17] = (Button) findViewById(R.id.bReview17);
        bReview[18] = (Button) findViewById(R.id.bReview18);
        bReview[19] = (Button) findViewById(R.id.bReview19);
        bReview[20] = (Button) findViewById(R.id.bReview20);

        bRetest[1] = (Button) findViewById(R.id.bRetest1);
        bRetest[2] = (Button) findViewById(R.id.bRetest2);
        bRetest[3] = (Button) findViewById(R.id.bRetest3);
        bRetest[4] = (Button) findViewById(R.id.bRetest4);
        bRetest[5] = (Button) findViewById(R.id.bRetest5);
        bRetest[6] = (Button) findViewById(R.id.bRetest6);
        bRetest[7] = (Button) findViewById(R.id.bRetest7);
        bRetest[8] = (Button) findViewById(R.id.bRetest8);
        bRetest[9] = (Button) findViewById(R.id.bRetest9);
        bRetest[10] = (Button) findViewById(R.id.bRetest10);
        bRetest[11] = (Button) findViewById(R.id.bRetest11);
        bRetest[12] = (Button) findViewById(R.id.bRetest12);
        bRetest[13] = (Button) findViewById(R.id.bRetest13);
        bRetest[14] = (Button) findViewById(R.id.bRetest14);
        bRetest[15] = (Button) findViewById(R.id.bRetest15);
        bRetest[16] = (Button) findViewById(R.id.bRetest16);
        bRetest[17] = (Button) findViewById(R.id.bRetest17);
        bRetest[18] = (Button) findViewById(R.id.bRetest18);
        bRetest[19] = (Button) findViewById(R.id.bRetest19);
        bRetest[20] = (Button) findViewById(R.id.bRetest20);

        tName = (TextView) findViewById(R.id.pageTitle);
        lAdv = (LinearLayout)findViewById(R.id.ll_advertising);
        // PRO installs hide the ad container and never create adView; other installs build one
        // request and load it into the layout's AdView.
        if(Utils.isPRO(getApplicationContext())) {
            Log.v(LOG_TAG, "onCreate : PRO version");
            lAdv.setVisibility(View.GONE);
        }
        else {
            Log.v(LOG_TAG, "onCreate : Not a PRO version");
            // Look up the AdView as a resource and load a request.
            adView = (AdView) this.findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The loop index is copied into a final local so each anonymous listener keeps its own
        // slot; slot-1 turns the 1-based view slot into the 0-based data index, e.g. row 3 opens
        // testName[2].
        for (int i = 1; i <= 20; i++){
            final int slot = i;
            bRetest[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExam(slot-1); //Index -1
                }
            });

            lButton[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExam(slot-1);
                }
            });
        }

        // Wired after the retest and row listeners; the order does not matter because all handlers
        // only read arrays when clicked.
        clickEventsForReviewButtons();
        // Without extras onCreate returns before cleanLayout, leaving Subject and study_mode at
        // their initial values; onResume still runs cleanLayout afterwards.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            return;
        }
        // "Subject" wins when both extras are present; "Study" is read only if "Subject" is
        // absent, and only that path turns on study mode.
        String subjectTitle = extras.getString("Subject");
        if(subjectTitle != null) {
            Subject = Subject + subjectTitle;
        }
        else {
            subjectTitle = extras.getString("Study");
            if(subjectTitle != null) {
                Subject = Subject + subjectTitle;
                study_mode = true;
            }
        }

        // The layout is rebuilt here and again in onResume, which Android calls right after
        // onCreate, so on first launch the lists are built twice.
        cleanLayout();
    }

    @Override
    public void onDestroy() {
        // Null check covers PRO installs, where no ad view was ever assigned.
        if(adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad is paused before the superclass call; on PRO installs there is nothing to pause.
        if(adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Rebuilding on every resume rereads the saved review files, so the score and review rows
        // reflect whatever files exist each time the screen returns.
        cleanLayout();
        super.onResume();
        // Title is the raw subject string, which is empty if the activity started without extras.
        tName.setText(Subject);
        if(Utils.isPRO(getApplicationContext()))
            lAdv.setVisibility(View.GONE);
        else {
            if(adView != null) adView.resume();
        }
    }

    /**
     * The parameter shadows the field, so a review does not change examIndex. Unlike startExam,
     * the gate checks only the network, so a "-Pro" set can still be reviewed when online.
     */
    public void startReview(int examIndex) {
        // Gate for non-PRO installs: a set whose title lacks "-Fre" needs a network connection,
        // otherwise message code 1 is shown and nothing opens.
        if(!Utils.isPRO(getApplicationContext()) && !testName[examIndex].contains("-Fre") && !Utils.isNetwork(getApplicationContext())) {
            Utils.showMsgInternet(this, 1);
            return;
        }
        Intent intent = new Intent(DList.this, ExamPage.class);
        intent.putExtra("Title", testName[examIndex]);
        intent.putExtra("ResourceID", qpName[examIndex]);
        // The "Review" extra carries the answer resource name, qpName plus "ans", the same name
        // whose "R"-prefixed file holds the saved score.
        intent.putExtra("Review", ansName[examIndex]);
        startActivity(intent);
    }

    /**
     * Stores the index first because the dialog callbacks below read the field, not this
     * parameter.
     */
    void startExam(int testIndex) {
        examIndex = testIndex;
        // PRO installs and "-Fre" titles skip both checks. Otherwise the network is checked before
        // "-Pro", so offline users see message 1 even for a "-Pro" set; online, e.g. "Set A-Pro"
        // gives message 3 and never opens.
        if(!Utils.isPRO(getApplicationContext()) && !testName[examIndex].contains("-Fre")) {
            if(!Utils.isNetwork(this)) {
                Utils.showMsgInternet(this, 1);
                return;
            }
            if(testName[examIndex].contains("-Pro")) {
                Utils.showMsgInternet(this, 3);
                return;
            }
        }
        // Study mode goes straight to StudyPage with only the resource and title, without the
        // answer resource or the mode dialog.
        if(study_mode){
            Intent intent = new Intent(DList.this, StudyPage.class);
            intent.putExtra("ResourceID", qpName[examIndex]);
            intent.putExtra("Title", testName[examIndex]);
            startActivity(intent);
        }
        else
        {
            // Both dialog buttons send the same resource, answer and title extras; they differ
            // only in Mode, "Practice" for the positive button and "Real" for the negative one.
            AlertDialog.Builder builder = new AlertDialog.Builder(DList.this);
            builder.setTitle("Choose the quiz mode");
            builder.setMessage("Practice mode: Answers shown instantly.\n\nTimed mode: Answers shown after completion")
                    .setPositiveButton("Practice", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(DList.this, ExamPage.class);
                            intent.putExtra("ResourceID", qpName[examIndex]);
                            intent.putExtra("AnswerID", ansName[examIndex]);
                            intent.putExtra("Title", testName[examIndex]);
                            intent.putExtra("Mode", "Practice");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Timed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(DList.this, ExamPage.class);
                            intent.putExtra("ResourceID", qpName[examIndex]);
                            intent.putExtra("AnswerID", ansName[examIndex]);
                            intent.putExtra("Title", testName[examIndex]);
                            intent.putExtra("Mode", "Real");
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = builder.create();
            if(alertDialog != null) alertDialog.show();
        }
    }


    /**
     * Hiding every review row first resets any row shown on an earlier pass;
     * configureArraysForSubject then makes visible only rows with a saved result.
     */
    void cleanLayout() {
        for(int i=1;i<=20;i++)
            lButtonRe[i].setVisibility(View.GONE);

        setImageIcon_and_Text(Subject);
    }

    /**
     * Position is the 1-based row slot. Values below 1 are ignored, and slots beyond listCount
     * keep their layout text because those rows are hidden anyway.
     */
    void setRightTextImage(int position, TextView itemLabel){
        if(position<1)
            return;
        position--;
        // Example: position 3 becomes index 2, and with listCount 5 the label gets testName[2]; a
        // title like "History-Pro" shows as "History".
        if(listCount>position) {
            String name = testName[position];
            // Strip the 4-character "-Pro"/"-Fre" suffix from the displayed title
            if(name.contains("-Pro") || testName[position].contains("-Fre"))
                itemLabel.setText(name.substring(0, name.length() - 4));
            else
                itemLabel.setText(name);
        }
    }

    /**
     * Loads the arrays for the current Subject, labels all 20 rows, then walks down from 20 hiding
     * every row whose slot exceeds listCount, e.g. listCount 5 hides rows 6 to 20. The loop only
     * hides rows and never shows one.
     */
    void setImageIcon_and_Text(String subject) {
        configAllArrays();

        setRightTextImage(1, itemLabel1);setRightTextImage(2, itemLabel2);setRightTextImage(3, itemLabel3);setRightTextImage(4, itemLabel4);
        setRightTextImage(5, itemLabel5);setRightTextImage(6, itemLabel6);setRightTextImage(7, itemLabel7);setRightTextImage(8, itemLabel8);
        setRightTextImage(9, itemLabel9);setRightTextImage(10, itemLabel10);setRightTextImage(11, itemLabel11);setRightTextImage(12, itemLabel12);setRightTextImage(13, itemLabel13);
        setRightTextImage(14, itemLabel14);
        setRightTextImage(15, itemLabel15);
        setRightTextImage(16, itemLabel16);
        setRightTextImage(17, itemLabel17);
        setRightTextImage(18, itemLabel18);
        setRightTextImage(19, itemLabel19);
        setRightTextImage(20, itemLabel20);

        for(int i=20;i>0;i--)
            if(listCount < i)
                lButton[i].setVisibility(View.GONE);
    }

    /**
     * Does nothing unless Utils.stringCompare reports that the activity's Subject matches this
     * title. It copies the first listcount entries of the given config arrays, derives answer
     * names and sets each row's description and logo.
     */
    void configureArraysForSubject(String subject, int listcount, String[] testname, String[] qpname, String[] qcount, int idLogo) {
        if (Utils.stringCompare(Subject, subject)){
            listCount = listcount;
            for(int i=0;i<listCount;i++){
                testName[i] = testname[i];
                qpName[i] = qpname[i];
                qCount[i] = qcount[i];
                // Answer and score names are derived, e.g. qpName "gk1" gives ansName "gk1ans" and
                // the saved review file "Rgk1ans".
                ansName[i] = qpName[i]+"ans";
                String strTxt="";
                // An empty count string leaves strTxt empty; "25" gives "25 QA".
                if(qCount[i].length() > 0)
                    strTxt = qCount[i]+" QA";
                String reviewString = Utils.readPrivateFile(this, "R"+ansName[i]);
                if(reviewString != null && reviewString.length() != 0) {
                    lButtonRe[i+1].setVisibility(View.VISIBLE);
                    String[] info;
                    info = reviewString.split("\n");
                    if(info.length > 3) {
                        // Integer division truncates, e.g. 7 and 9 give 700/9 = 77 %. A
                        // non-numeric line throws NumberFormatException and a total of 0 throws
                        // ArithmeticException, and neither is caught here.
                        int percent = Integer.valueOf(info[1])*100/Integer.valueOf(info[2]);
                        tLang[i+1].setText("Score: " + String.valueOf(percent) + " %");
                        tLang[i+1].setTextColor(Color.RED); tLang[i+1].setBackgroundColor(Color.WHITE);
                        tLang[i+1].setTextScaleX(1.2f);
                    }
                }
                else{
                    lButtonRe[i+1].setVisibility(View.GONE);
                    // Language text is appended only when it is longer than 8 characters;
                    // otherwise the line shows just the question count.
                    String langdisplay = LanguageSupport.getExamListLanguages(getApplicationContext(), qpName[i]);
                    if(langdisplay.length() > 8)
                        tLang[i+1].setText(strTxt+" - " + langdisplay);
                    else
                        tLang[i+1].setText(strTxt);
                }
            }
            // Every one of the 20 logos is set, even for rows that will be hidden because they
            // exceed listCount.
            logoImage1.setImageResource(idLogo); logoImage2.setImageResource(idLogo);logoImage3.setImageResource(idLogo);logoImage4.setImageResource(idLogo);logoImage5.setImageResource(idLogo);
            logoImage6.setImageResource(idLogo); logoImage7.setImageResource(idLogo);logoImage8.setImageResource(idLogo);logoImage9.setImageResource(idLogo);logoImage10.setImageResource(idLogo);
            logoImage11.setImageResource(idLogo);logoImage12.setImageResource(idLogo);logoImage13.setImageResource(idLogo);
            logoImage14.setImageResource(idLogo);
            logoImage15.setImageResource(idLogo);
            logoImage16.setImageResource(idLogo);
            logoImage17.setImageResource(idLogo);
            logoImage18.setImageResource(idLogo);
            logoImage19.setImageResource(idLogo);
            logoImage20.setImageResource(idLogo);
        }
    }

    /**
     * Same slot-to-index mapping as the retest buttons: review button i opens the review for data
     * entry i-1.
     */
    void clickEventsForReviewButtons() {
        for (int i = 1; i <= 20; i++){
            final int slot = i;
            bReview[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startReview(slot - 1);
                }
            });
        }
    }

    /**
     * Offers each subject's config to configureArraysForSubject, and only the one whose title
     * matches Subject fills the arrays. If two titles matched, the later call would overwrite the
     * earlier data. The two book lists use their own logos, and the four quiz sets share the
     * default logo.
     */
    void configAllArrays(){
        configureArraysForSubject(QPConfig.TITLEBOOK1, QPConfig.STUDY1_COUNT, QPConfig.STitle1, QPConfig.resSTUDY1, QPConfig.countSTUDY1, R.drawable.logo_study);
        configureArraysForSubject(QPConfig.TITLEBOOK2, QPConfig.STUDY2_COUNT, QPConfig.STitle2, QPConfig.resSTUDY2, QPConfig.countSTUDY2, R.drawable.logo_glossary);
        configureArraysForSubject(QPConfig.QUIZ_SET_1, QPConfig.QP_COUNT_GKG1, QPConfig.QTitle_GKG1, QPConfig.resQP_GKG1, QPConfig.qCount_GKG1, R.drawable.logo);
        configureArraysForSubject(QPConfig.QUIZ_SET_2, QPConfig.QP_COUNT_GKG2, QPConfig.QTitle_GKG2, QPConfig.resQP_GKG2, QPConfig.qCount_GKG2, R.drawable.logo);
        configureArraysForSubject(QPConfig.QUIZ_SET_3, QPConfig.QP_COUNT_GKG3, QPConfig.QTitle_GKG3, QPConfig.resQP_GKG3, QPConfig.qCount_GKG3, R.drawable.logo);
        configureArraysForSubject(QPConfig.QUIZ_SET_4, QPConfig.QP_COUNT_GKG4, QPConfig.QTitle_GKG4, QPConfig.resQP_GKG4, QPConfig.qCount_GKG4, R.drawable.logo);
    }
}
