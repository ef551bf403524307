/*
 * Plays a true-or-false quiz: each round a coin flip picks the next statement from either the
 * shuffled true list or the shuffled false list, and ans records which, so the answer and hint
 * buttons check against it. count is both the score and the index into both lists. A wrong answer
 * freezes the answer buttons and opens a game-over popup with the percentage reached, where replay
 * restarts; reaching maxQuiz correct answers instead sends score and hint counter to EndActivity.
 * An interstitial ad is kept loaded for hint requests beyond the level limit.
 */
package com.example.ousmansow.quizly;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ousmansow.quizly.util.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class QuizActivity extends Activity {
    private TextView textquiz ;
    private TextView hinttext;
    private TextView good;
    Animation textQ;
    Animation layoutAnim;
    private String[] truequiz;
    private String[] falsequiz;
    /**
     * Correct answers that end the game; also the denominator of the game-over percentage.
     */
    private int maxQuiz;
    private int maxHint;
    /**
     * Starts at 1 and rises on every hint press, and is passed to EndActivity as is, so a player
     * who used no hints sees 1 there.
     */
    private int hint;
    private int i;
    private Button buttontrue;
    private Button buttonfalse;
    private Button hintButton;
    /**
     * True when the shown statement came from truequiz, false when it came from falsequiz.
     */
    private boolean ans;
    private boolean replay = false;
    Boolean nightMode;
    Boolean colorText;
    InterstitialAd mInterstitialAd;
    private RelativeLayout lyout;
    /**
     * Correct answers so far; also the index of the current statement in both arrays.
     */
    private int count;
    private int wrongAnwere;
    private int maxWrongAnswere;
    private MediaPlayer clickSound, wrongSound;


    private ImageButton popupReplayButton;
    private ImageButton popupBackbutton;

    public static String KEY_COUNT ="counts";
    public static String KEY_HINT ="hintqv";
    public static String KEY_DIFFICULTY = "difficulty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);


        ((MyApplication) this.getApplication()).startTracking();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                // Loading a fresh ad after each closed one keeps one ready for the next hint
                // request beyond the limit.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // A missing level extra plays as level 1.
        int levelDifficulty = getIntent().getIntExtra(LevelActivity.KEY_LEVEL,1);

        switch (levelDifficulty) {
            case 1:
                maxWrongAnswere=1;
                maxQuiz=100;
                hint=1;
                maxHint=3;
                break;
            case 2:
                maxWrongAnswere=1;
                maxQuiz=200;
                hint=1;
                maxHint=2;
                break;
            case 3 :
                hint =1;
                maxWrongAnswere=1;
                maxQuiz=400;
                maxHint=1;
                break;
            // maxHint is not set here and keeps its field default of 0, so with hint starting at 1
            // every hint press goes to the ad branch.
            default:
                maxWrongAnswere=1;
                maxQuiz=100;
                hint=1;
                break;
        }
        count=0;
        wrongAnwere=0;
        QuizModel quiz = new QuizModel();
        truequiz = quiz.getTq();
        falsequiz = quiz.getFq();
        // Arrays.asList wraps the arrays without copying, so shuffling the lists reorders truequiz
        // and falsequiz in place, each independently of the other.
        Collections.shuffle(Arrays.asList(truequiz));
        Collections.shuffle(Arrays.asList(falsequiz));
        textquiz = findViewById(R.id.textquiz);
        hinttext=findViewById(R.id.hinttext);
        final Random random = new Random();
        // This local shadows the field i; 1 picks a true statement, 0 a false one.
        int i = random.nextInt(2);
        if (i == 1){
            textquiz.setText(truequiz[count]);
            ans = true;
        }else{
            textquiz.setText(falsequiz[count]);
            ans = false;
        }

        clickSound = MediaPlayer.create(this,R.raw.clickbutton);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);
        textQ = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        layoutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        lyout = findViewById(R.id.lyout);
        hintButton = findViewById(R.id.hint);
        buttontrue = findViewById(R.id.buttontrue);
        buttonfalse = findViewById(R.id.buttonfalse);



        SharedPreferences pref = getSharedPreferences("playerInfo", MODE_PRIVATE);
        final Boolean soundOn = pref.getBoolean("song",true);
        nightMode = pref.getBoolean("neight mode",true);
        colorText = pref.getBoolean("color text",true);

        // Random channels: red 0 to 254, green 0 to 199, blue 50 to 199, so blue never drops below
        // 50.
        if (colorText){
            Random rnd = new Random();
            int rr = rnd.nextInt(255);
            int g = rnd.nextInt(200);
            int b = rnd.nextInt(150)+50;
            int clr = Color.rgb(rr,g,b);
            textquiz.setTextColor(clr);
        }else {
            textquiz.setTextColor(Color.parseColor("#3B3738"));
        }

        // Runs after the color choice and overrides it: night mode keeps a random color, or turns
        // plain text white, on black; day mode always resets the text to the dark color on a light
        // background, so colored text shows from the start only in night mode.
        if (nightMode) {
            if (!colorText){
                textquiz.setTextColor(Color.parseColor("#FFFFFF"));
            }
            lyout.setBackgroundColor(Color.BLACK);
        } else {
            lyout.setBackgroundColor(Color.parseColor("#F2F2F3"));
            textquiz.setTextColor(Color.parseColor("#3B3738"));
        }

        LayoutInflater layoutInflater
                = (LayoutInflater)getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.gameoverlayout, null);
        // Game-over popup of a fixed 550 by 680 pixels, opened when the wrong-answer limit is
        // reached.
        final PopupWindow popupWindow = new PopupWindow(
                popupView, 550,
                680,true);


        good = popupView.findViewById(R.id.good);
        popupReplayButton = popupView.findViewById(R.id.replay);
        popupBackbutton = popupView.findViewById(R.id.backmenu);

        popupReplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replay resets the state and shows a new statement before the popup closes.
                replay();
                popupWindow.dismiss();
            }
        });

        popupBackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(QuizActivity.this,LevelActivity.class);
                // With CLEAR_TOP, an existing LevelActivity in the task has the activities above
                // it, this one included, removed; the intent carries no multi-player extra, so a
                // LevelActivity created from it reads false.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                popupWindow.dismiss();
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the letter for the current statement and counts every press, even
                // repeats on the same statement. On level 1, presses with hint 1, 2 and 3 only
                // show the letter; the fourth sees hint 4 > 3 and also shows the ad if one is
                // loaded.
                if (ans) {
                    if (hint>maxHint) {
                        hinttext.setText("T ");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        hint++;
                    }
                    else {
                        hinttext.setText("T");
                        hint++;
                    }

                } else if (!ans) {
                    if (hint>maxHint) {
                        hinttext.setText("F");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        hint++;
                    }
                    else {
                        hinttext.setText("F");
                        hint++;
                    }
                }
            }
        });

        buttontrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored once wrongAnwere reaches maxWrongAnswere, which is 1 on every
                // level, so the buttons stay dead after the first mistake until replay resets the
                // counter.
                if (wrongAnwere<maxWrongAnswere){
                    if (ans){
                        if (!clickSound.isPlaying() && soundOn){
                            clickSound.start();
                        }
                        // The score rises before the bound check, so the check sees the count
                        // including this answer.
                        count++;

                        colorGenerator(v);
                        hinttext.setText("");
                        // Same as count < maxQuiz, which keeps the index at most maxQuiz - 1, so
                        // both arrays must hold at least maxQuiz statements. On level 1 the 100th
                        // correct answer makes count 100 and goes to EndActivity instead of
                        // reading index 100.
                        if (count<=maxQuiz && count!=maxQuiz){
                        int i = random.nextInt(2);
                        if (i == 1){
                            textquiz.setText(truequiz[count]);
                            ans = true;
                        }else{
                            textquiz.setText(falsequiz[count]);
                            ans = false;
                        }
                        }else{
                            Intent end = new Intent(QuizActivity.this,EndActivity.class);
                            end.putExtra(KEY_COUNT,count);
                            end.putExtra(KEY_HINT,hint);
                            startActivity(end);
                            // finish removes the quiz from the back stack, so going back from the
                            // end screen skips it.
                            finish();
                        }
                    }else {
                        if (!wrongSound.isPlaying() && soundOn){
                            wrongSound.start();
                        }
                        hinttext.setText("");
                        wrongAnwere ++ ;
                        if (wrongAnwere>maxWrongAnswere || wrongAnwere == maxWrongAnswere) {
                            lyout.startAnimation(layoutAnim);
                            textquiz.setText("");
                            // The float cast avoids integer division; 37 correct on level 2 gives
                            // 37 / 200 * 100 = 18.5, rounded to 19 and shown as 19%.
                            good.setText(Math.round((float) count / maxQuiz * 100)+"%");
                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                        }
                    }
                }
            }
        });

        buttonfalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongAnwere<maxWrongAnswere){
                    if (!ans){
                        if (!clickSound.isPlaying() && soundOn){
                            clickSound.start();
                        }
                        colorGenerator(v);
                        hinttext.setText("");
                        count++;
                        if (count<=maxQuiz && count!=maxQuiz){
                            int i = random.nextInt(2);
                            if (i == 1){
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            }else{
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        }else{
                            Intent end = new Intent(QuizActivity.this,EndActivity.class);
                            end.putExtra(KEY_COUNT,count);
                            end.putExtra(KEY_HINT,hint);
                            startActivity(end);
                            finish();
                        }
                    }else {
                        if (!wrongSound.isPlaying() && soundOn){
                            wrongSound.start();
                        }
                        hinttext.setText("");
                        wrongAnwere ++ ;
                        if (wrongAnwere>maxWrongAnswere || wrongAnwere == maxWrongAnswere) {
                            lyout.startAnimation(layoutAnim);
                            good.setText(Math.round((float)count/maxQuiz*100)+"%");
                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            textquiz.setText("");
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native resources held by both MediaPlayers once the activity is destroyed.
        clickSound.release();
        wrongSound.release();
    }

    /**
     * Called from the game-over popup: resets score, hint counter and mistakes, reshuffles both
     * arrays in place and shows a new first statement, leaving the level limits as they were.
     */
    public void replay (){
        count = 0;
        hint = 1;
        wrongAnwere = 0;
        Collections.shuffle(Arrays.asList(truequiz));
        Collections.shuffle(Arrays.asList(falsequiz));

        Random rand = new Random();
        int i = rand.nextInt(2);
        if (i == 1){
            textquiz.setText(truequiz[count]);
            ans = true;
        }else{
            textquiz.setText(falsequiz[count]);
            ans = false;
        }
    }

    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Gives the question a new random color, with the same channel ranges as in onCreate, after
     * each correct answer while colored text is on, whether or not night mode is set.
     */
    public void colorGenerator(View view){

        if (colorText) {
            Random rand = new Random();
            int r = rand.nextInt(255);
            int g = rand.nextInt(200);
            int b = rand.nextInt(150) + 50;
            int clr = Color.rgb(r, g, b);
            textquiz.setTextColor(clr);

            if (nightMode && !colorText){
                textquiz.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    }
