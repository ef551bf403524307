/*
 * Runs a two-player true-or-false quiz on one screen, where each player has their own true and
 * false buttons and both answer the same statement. onCreate reads the stored settings and the
 * chosen level, shuffles the true and false statement arrays, shows a first random statement, and
 * wires four answer handlers plus the two buttons of an end-of-round popup. The handlers share
 * count, ans, the two scores and one Random: a right answer scores for the player who pressed, a
 * wrong one scores for the opponent, and either way count advances and the next statement is
 * drawn. When count reaches maxQuiz the popup names the higher scorer or reports a draw, and
 * replay resets the shared state for another round. An interstitial ad is reloaded after each
 * close and shown on some right answers.
 */
package com.example.ousmansow.quizly;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ousmansow.quizly.util.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Game state lives in fields because the anonymous click listeners created in onCreate keep
 * reading and writing it long after onCreate has returned.
 */
public class Muilti_Activity extends AppCompatActivity {
   
        private TextView textquiz, scoreText;
        private Button buttontrue, buttonfalse;

        /**
         * count is both the number of statements answered in this round and the index of the next
         * statement in both arrays; the handlers only raise it, and replay sets it back to 0.
         */
        private int count;
        /**
         * wrongAnwere is raised on every wrong press by either player and reset to 0 by replay;
         * maxWrongAnswere is set to 1 for every level.
         */
        private int wrongAnwere, maxWrongAnswere;
        private int hint;
        private int maxHint;
        /**
         * Round length in statements, 100, 200 or 400 by level; every handler compares count
         * against it right after raising count.
         */
        private int maxQuiz;
        /**
         * Both arrays are indexed by the same count, so each question moves past slot count of
         * both, even though only one of them is shown. A statement taken from truequiz makes true
         * the right answer and one from falsequiz makes false right. Because count reaches maxQuiz
         * - 1 before a round ends, each array needs at least maxQuiz entries.
         */
        private String[] truequiz, falsequiz;
        private LinearLayout lyout;
        /**
         * Stored colour-text setting, boxed as Boolean; colorGenerator reads it, so it is set in
         * onCreate before any answer can be pressed.
         */
        private Boolean colorText;


        /**
         * Truth value of the statement on screen; every handler compares the press against it, and
         * it is reassigned together with the text whenever a new statement is drawn.
         */
        private boolean ans;
        private boolean replay = false;
        private int i;
        private TextView bad;
        private TextView hinttext;
        private Button hintButton;
        private ImageButton popupReplayButton;
        private ImageButton popupBackbutton;
        private TextView playerWINNER;
        private TextView winner_text;
        public static String KEY_COUNT = "counts";
        public static String KEY_DIFFICULTY = "difficulty";
        public static String KEY_HINT = "hintqv";
        Animation textQ;
    Animation layoutAnim;
    static String  KEY_PLAYERONE;
    static String  KEY_PLAYERTWO;

    /**
     * Names shown in the winner popup; nothing in this class changes them from these defaults.
     */
    private String playerOneName = "Player1";
    private String playerTwoName = "Player2";
    /**
     * Running scores for the two sides. Any press raises exactly one of them: the presser's on a
     * right answer, the opponent's on a wrong one, so the two always add up to count.
     */
    private int playerOneScore = 0;
    private int playerTwoScore = 0;
    private TextView poscore, ptscore;
    private Button ptbuttontrue, ptbuttonfalse;
    /**
     * Created in onCreate and released in onDestroy. Each handler starts one of them only when it
     * is not already playing and sound is on.
     */
    private MediaPlayer clickSound, wrongSound;
    //Add Google Ads
    InterstitialAd mInterstitialAd;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_muilti);
 ((MyApplication) this.getApplication()).startTracking();

            // All three settings default to true when they have never been stored, so sound,
            // night mode and coloured text start on.
            SharedPreferences pref = getSharedPreferences("playerInfo", MODE_PRIVATE);
            Boolean soundOn = pref.getBoolean("song", true);
            Boolean nightMode = pref.getBoolean("neight mode", true);
            colorText = pref.getBoolean("color text", true);
            //instantiate the interstial Ad
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Requesting a new ad as soon as one closes lets a later multiple-of-18 check find an
            // ad ready; the first request is made just below.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();

            // Level chosen in LevelActivity; a missing extra falls back to 1.
            int levelDifficulty = getIntent().getIntExtra(LevelActivity.KEY_LEVEL, 1);


            // Sets round length and hints per level: 1 gives 100 statements and 3 hints, 2 gives
            // 200 and 2, and 3 gives 400 and 1. Any other value takes level 1's length,
            // wrong-answer limit and hint count, but leaves maxHint at its field default of 0.
            switch (levelDifficulty) {
                case 1:
                    maxWrongAnswere = 1;
                    maxQuiz = 100;
                    hint = 1;
                    maxHint = 3;
                    break;
                case 2:
                    maxWrongAnswere = 1;
                    maxQuiz = 200;
                    hint = 1;
                    maxHint = 2;
                    break;
                case 3:
                    hint = 1;
                    maxWrongAnswere = 1;
                    maxQuiz = 400;
                    maxHint = 1;
                    break;
                default:
                    maxWrongAnswere = 1;
                    maxQuiz = 100;
                    hint = 1;
            }

            count = 0;
            wrongAnwere = 0;
            QuizModel quiz = new QuizModel();
            truequiz = quiz.getTq();
            falsequiz = quiz.getFq();
            // Arrays.asList is backed by the array, so shuffling the list reorders truequiz and
            // falsequiz in place. They are shuffled independently, so the true and false
            // statements at the same index are unrelated.
            Collections.shuffle(Arrays.asList(truequiz));
            Collections.shuffle(Arrays.asList(falsequiz));
            textquiz = findViewById(R.id.muilti_textquiz);
            poscore = findViewById(R.id.poscore);
            ptscore = findViewById(R.id.ptscore);
            // One Random shared by all four handlers to decide whether the next statement comes
            // from the true or the false pool.
            Random r = new Random();

            // Random channels: red 0 to 254, green 0 to 199, blue 50 to 199. For example, draws of
            // 120, 30 and 40 give rgb(120, 30, 90). With colorText off, the text starts dark grey,
            // which the night-mode check below may replace.
            if (colorText) {
                Random rnd = new Random();
                int rr = rnd.nextInt(255), g = rnd.nextInt(200),
                        b = rnd.nextInt(150) + 50;
                int clr = Color.rgb(rr, g, b);
                textquiz.setTextColor(clr);
            } else
                textquiz.setTextColor(Color.parseColor("#3B3738"));

            // t is 0 or 1 with equal odds: 1 shows truequiz[0] and sets ans true, while 0 shows
            // falsequiz[0] and sets ans false.
            int t = r.nextInt(2);
            if (t == 1) {
                textquiz.setText(truequiz[count]);
                ans = true;
            } else {
                textquiz.setText(falsequiz[count]);
                ans = false;
            }

            clickSound = MediaPlayer.create(this, R.raw.clickbutton);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
            textQ = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.shake);
            layoutAnim = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.shake);
            lyout = findViewById(R.id.mlyout);
            buttontrue = findViewById(R.id.pobuttontrue);
            buttonfalse = findViewById(R.id.pobuttonfalse);
            ptbuttontrue = findViewById(R.id.ptbuttontrue);
            ptbuttonfalse = findViewById(R.id.ptbuttonfalse);



            // This check runs after the colour choice so it can replace the default dark grey with
            // white on the black background; a random colour is kept as it is. Day mode only sets
            // the light grey background.
            if (nightMode == true) {
                if (colorText != true) {
                    textquiz.setTextColor(Color.parseColor("#FFFFFF"));
                }
                lyout.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                lyout.setBackgroundColor(Color.parseColor("#F2F2F3"));

            }

            LayoutInflater layoutInflater
                    = (LayoutInflater) getBaseContext()
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated once with no parent, because the PopupWindow hosts it; the same view and
            // popup are reused at every round end.
            final View popupView = layoutInflater.inflate(R.layout.winner_layout, null);
            // 550 by 550 pixels; the last argument makes the popup focusable, so it takes input
            // while it is shown.
            final PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    550,
                    550,
                    true);

            //Intiate the variable of the popup.
            playerWINNER = popupView.findViewById(R.id.playerWinner);
            popupReplayButton = popupView.findViewById(R.id.replay);
            popupBackbutton = popupView.findViewById(R.id.backmenu);
            winner_text = popupView.findViewById(R.id.winnerText);
            scoreText = popupView.findViewById(R.id.scoreText);

            // replay resets scores and deals a new statement before the popup closes, so the board
            // is already fresh when it is seen again.
            popupReplayButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //replay the game
                    replay();
                    popupWindow.dismiss();
                }
            });

            popupBackbutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Back to the menu
                    Intent i = new Intent(Muilti_Activity.this, LevelActivity.class);

                    // With CLEAR_TOP, if a LevelActivity is already in the task, the activities
                    // above it, this one included, are closed rather than a new level screen being
                    // stacked over the game.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    popupWindow.dismiss();
                }
            });



            // Player one's true button. When ans is true, the press is right and player one
            // scores; otherwise player two scores. Both branches advance count and then either
            // draw the next statement or, once count reaches maxQuiz, end the round.
            buttontrue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (ans) {

                        if (!clickSound.isPlaying() && soundOn) {
                            clickSound.start();
                        }
                        // Only right answers recolour the statement; after a wrong answer the
                        // colour stays as it was.
                        colorGenerator(v);

                        // count is raised before the ad test, so the test sees the new total. The
                        // 18th, 36th and later multiples show an ad if one is loaded, but only
                        // when that press was right, because the wrong branch has no ad check.
                        count++;

                            playerOneScore++;
                        //Display the interstial ad
                        if (count%18== 0) {
                            //Show the Ad if it's loaded
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                            poscore.setText(playerOneScore + "");
                        // The same test as count < maxQuiz. With maxQuiz 100, the 100th answer
                        // makes count 100, so the test fails and the winner popup opens instead of
                        // reading index 100; the last statement shown is index 99.
                        if (count <= maxQuiz && count != maxQuiz) {
                            // This local i hides the field i; 1 draws truequiz[count] and 0 draws
                            // falsequiz[count], at the count just raised.
                            int i = r.nextInt(2);
                            if (i == 1) {
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            } else {
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        } else {
                            // Clears the statement so no question stays readable behind the popup.
                            textquiz.setText("");
                            String vainqueur;
                                 // A strictly higher score wins and shows that player's score.
                                 // Equal scores, 0 to 0 included, show Match Null with an empty
                                 // name and score.
                                 if (playerOneScore> playerTwoScore) {

                                vainqueur =  playerOneName;
                                 winner_text.setText("Won");
                                scoreText.setText("Score " +  playerOneScore);
                            }

                            else if (playerOneScore< playerTwoScore) {
                                scoreText.setText("Score " +  playerTwoScore);
                                winner_text.setText("Won");
                                vainqueur =  playerTwoName;
                            }

                            else
                            {
                                winner_text.setText("Match Null");
                                vainqueur = "";
                                scoreText.setText("");
                            }

                            playerWINNER.setText( vainqueur);

                                // Shows the popup centred with offsets 0, 0 and the PopupAnimation
                                // style; its replay and back buttons are the only ways on from
                                // here that this class wires.
                                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                                popupWindow.showAtLocation(
                                        popupView,
                                        Gravity.CENTER,
                                        0,
                                        0
                                );

                                textquiz.setText("");
                        }
                    } else {

                        // isPlaying guards against restarting a sound that is still playing.
                        // soundOn is the stored "song" setting and mutes all effects when false.
                        if (!wrongSound.isPlaying() && soundOn) {
                            wrongSound.start();
                        }

                        // A wrong press by player one scores for player two, with no recolour and
                        // no ad check.
                        wrongAnwere++;
                            playerTwoScore++;

                        ptscore.setText(playerTwoScore + "");

                            count++;
                            // The same end test as in the right branch, so a round can also end on
                            // a wrong answer.
                            if (count <= maxQuiz && count != maxQuiz) {
                                int i = r.nextInt(2);
                                if (i == 1) {
                                    textquiz.setText(truequiz[count]);
                                    ans = true;
                                } else {
                                    textquiz.setText(falsequiz[count]);
                                    ans = false;
                                }
                            } else {
                                textquiz.setText("");
                                String vainqueur;
                                if (playerOneScore> playerTwoScore) {

                                    winner_text.setText("Won");

                                    vainqueur =  playerOneName;
                                    scoreText.setText("Score " +  playerOneScore);
                                }

                                else if (playerOneScore< playerTwoScore) {
                                    scoreText.setText("Score " +  playerTwoScore);
                                    winner_text.setText("Won");


                                    vainqueur =  playerTwoName;
                                }

                                else
                                {
                                    winner_text.setText("Match Null");
                                    scoreText.setText("");


                                    vainqueur = "";
                                }

                                playerWINNER.setText( vainqueur);

                                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                                popupWindow.showAtLocation(
                                        popupView,
                                        Gravity.CENTER,
                                        0,
                                        0
                                );

                                textquiz.setText("");

                            }
                        }
                }

            });


            // Player one's false button: the same steps as the true button with the test inverted,
            // so a press is right when ans is false.
            buttonfalse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!ans) {

                        if (!clickSound.isPlaying() && soundOn) {
                            clickSound.start();
                        }
                        colorGenerator(v);
                        count++;

                            // A right false-press scores for player one, just as a right
                            // true-press does.
                            playerOneScore++;
                        //Display the interstial ad
                        if (count % 18 == 0) {
                            //Show the Ad if it's loaded
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                            poscore.setText(playerOneScore + "");
                        if (count <= maxQuiz && count != maxQuiz) {
                            int i = r.nextInt(2);
                            if (i == 1) {
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            } else {
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        }else {
                            textquiz.setText("");
                            String vainqueur;
                            if (playerOneScore> playerTwoScore) {
                                scoreText.setText("Score " +  playerOneScore);

                                winner_text.setText("Won");
                                vainqueur =  playerOneName;
                            }

                            else if (playerOneScore< playerTwoScore) {
                                scoreText.setText("Score " +  playerTwoScore);
                                winner_text.setText("Won");

                                vainqueur =  playerTwoName;
                            }

                            else
                            {
                                scoreText.setText("");
                                winner_text.setText("Match Null");

                                vainqueur = "";
                            }

                            playerWINNER.setText( vainqueur);

                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(
                                    popupView,
                                    Gravity.CENTER,
                                    0,
                                    0
                            );

                            textquiz.setText("");
                        }
                    } else {


                        if (!wrongSound.isPlaying() && soundOn) {
                            wrongSound.start();
                        }

                        // A wrong false-press by player one gives the point to player two.
                        wrongAnwere++;
                        playerTwoScore++;

                        ptscore.setText(playerTwoScore + "");
                        count++;
                        // Example at level 2: after 199 answers count is 199 and index 199 is
                        // shown; the 200th answer makes count 200 and ends the round.
                        if (count <= maxQuiz && count != maxQuiz) {
                            int i = r.nextInt(2);
                            if (i == 1) {
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            } else {
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        } else {
                            textquiz.setText("");
                            String vainqueur;
                            if (playerOneScore> playerTwoScore) {
                                scoreText.setText("Score " +  playerOneScore);
                                winner_text.setText("Won");

                                vainqueur =  playerOneName;
                            }

                            else if (playerOneScore< playerTwoScore) {

                                scoreText.setText("Score " +  playerTwoScore);
                                winner_text.setText("Won");

                                vainqueur =  playerTwoName;
                            }

                            else
                            {
                                scoreText.setText("");
                                winner_text.setText("Match Null");

                                vainqueur = "";
                            }

                            playerWINNER.setText( vainqueur);

                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(
                                    popupView,
                                    Gravity.CENTER,
                                    0,
                                    0
                            );
                            textquiz.setText("");

                        }
                    }
                }

            });

            //Controle the second button
            ptbuttontrue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Player two's true button. Scoring is the reverse of player one's buttons: a
                    // right answer scores for player two and a wrong one for player one.
                    if (ans) {


                        if (!clickSound.isPlaying() && soundOn) {
                            clickSound.start();
                        }
                        colorGenerator(v);
                        // count is shared with player one's buttons, so the multiple-of-18 check
                        // counts presses by both players. For example, if player one's press makes
                        // count 17 and player two's right answer makes it 18, the ad shows on
                        // player two's press.
                        count++;
                        //Display the interstial ad
                        if (count % 18 == 0) {
                            //Show the Ad if it's loaded
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                        playerTwoScore++;


                        ptscore.setText(playerTwoScore + "");

                        // Reads the same shared count, so whichever player's press brings count to
                        // maxQuiz opens the popup.
                        if (count <= maxQuiz && count != maxQuiz) {
                            int i = r.nextInt(2);
                            if (i == 1) {
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            } else {
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        } else {
                            textquiz.setText("");
                            String vainqueur;
                            if (playerOneScore > playerTwoScore) {
                                scoreText.setText("Score " + playerOneScore);
                                winner_text.setText("Won");

                                vainqueur = playerOneName;
                            } else if (playerOneScore < playerTwoScore) {
                                scoreText.setText("Score " + playerTwoScore);
                                winner_text.setText("Won");

                                vainqueur = playerTwoName;
                            } else {
                                scoreText.setText("");
                                winner_text.setText("Match Null");

                                vainqueur = "";
                            }

                            playerWINNER.setText(vainqueur);

                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(
                                    popupView,
                                    Gravity.CENTER,
                                    0,
                                    0
                            );

                            textquiz.setText("");
                        }
                    } else {

                        if (!wrongSound.isPlaying() && soundOn) {
                            wrongSound.start();
                        }
                            // A wrong press by player two gives the point to player one.
                            playerOneScore++;
                        poscore.setText(playerOneScore + "");

                        wrongAnwere++;

                            count++;
                            if (count <= maxQuiz && count != maxQuiz) {
                                int i = r.nextInt(2);
                                if (i == 1) {
                                    textquiz.setText(truequiz[count]);
                                    ans = true;
                                } else {
                                    textquiz.setText(falsequiz[count]);
                                    ans = false;
                                }
                            } else {
                                textquiz.setText("");
                                String vainqueur;
                                if (playerOneScore > playerTwoScore) {
                                    scoreText.setText("Score " + playerOneScore);
                                    winner_text.setText("Won");

                                    vainqueur = playerOneName;
                                } else if (playerOneScore < playerTwoScore) {
                                    scoreText.setText("Score " + playerTwoScore);
                                    winner_text.setText("Won");

                                    vainqueur = playerTwoName;
                                } else {
                                    scoreText.setText("");
                                    winner_text.setText("Match Null");

                                    vainqueur = "";
                                }

                                playerWINNER.setText(vainqueur);

                                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                                popupWindow.showAtLocation(
                                        popupView,
                                        Gravity.CENTER,
                                        0,
                                        0
                                );
                                textquiz.setText("");

                            }
                        }
                }

            });

            ptbuttonfalse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Player two's false button, right when ans is false.
                    if (!ans) {


                        if (!clickSound.isPlaying() && soundOn) {
                            clickSound.start();
                        }
                        colorGenerator(v);
                        count++;
                        //Display the interstial ad
                        if (count % 18 == 0) {
                            //Show the Ad if it's loaded
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                            // A right answer here raises player two's score and only ptscore is
                            // redrawn.
                            playerTwoScore++;


                        ptscore.setText(playerTwoScore + "");

                        if (count <= maxQuiz && count != maxQuiz) {
                            int i = r.nextInt(2);
                            if (i == 1) {
                                textquiz.setText(truequiz[count]);
                                ans = true;
                            } else {
                                textquiz.setText(falsequiz[count]);
                                ans = false;
                            }
                        } else {
                            textquiz.setText("");
                            String vainqueur;
                            if (playerOneScore > playerTwoScore) {
                                scoreText.setText("Score " + playerOneScore);
                                winner_text.setText("Won");

                                vainqueur = playerOneName;
                            } else if (playerOneScore < playerTwoScore) {
                                scoreText.setText("Score " + playerTwoScore);
                                winner_text.setText("Won");

                                vainqueur = playerTwoName;
                            } else {
                                scoreText.setText("");
                                winner_text.setText("Match Null");

                                vainqueur = "";
                            }

                            playerWINNER.setText(vainqueur);

                            popupWindow.setAnimationStyle(R.style.PopupAnimation);
                            popupWindow.showAtLocation(
                                    popupView,
                                    Gravity.CENTER,
                                    0,
                                    0
                            );

                            textquiz.setText("");
                        }
                    } else {


                        if (!wrongSound.isPlaying() && soundOn) {
                            wrongSound.start();
                        }

                        wrongAnwere++;

                            // A wrong false-press by player two scores for player one.
                            playerOneScore++;

                        poscore.setText(playerOneScore + "");

                            count++;
                            // Ends the round on this wrong press if it was the last statement,
                            // with the same winner rules as above.
                            if (count <= maxQuiz && count != maxQuiz) {
                                int i = r.nextInt(2);
                                if (i == 1) {
                                    textquiz.setText(truequiz[count]);
                                    ans = true;
                                } else {
                                    textquiz.setText(falsequiz[count]);
                                    ans = false;
                                }
                            } else {
                                textquiz.setText("");
                                String vainqueur;
                                if (playerOneScore > playerTwoScore) {
                                    scoreText.setText("Score " + playerOneScore);
                                    winner_text.setText("Won");

                                    vainqueur = playerOneName;
                                } else if (playerOneScore < playerTwoScore) {
                                    scoreText.setText("Score " + playerTwoScore);
                                    winner_text.setText("Won");

                                    vainqueur = playerTwoName;
                                } else {
                                    scoreText.setText("");
                                    winner_text.setText("Match Null");

                                    vainqueur = "";
                                }

                                playerWINNER.setText(vainqueur);

                                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                                popupWindow.showAtLocation(
                                        popupView,
                                        Gravity.CENTER,
                                        0,
                                        0
                                );
                                textquiz.setText("");

                            }
                        }
                }

            });




        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Releasing frees the MediaPlayers' native resources; after this they cannot be
            // started again, so no handler can play a sound once the activity is destroyed.
            clickSound.release();
            wrongSound.release();
        }


        /**
         * Called from the popup's replay button. It resets count, both scores, wrong answers and
         * hint, reshuffles both arrays in place and draws a first statement, so the new round uses
         * a new order. The text colour and background are left as they were.
         */
        public void replay() {
            count = 0;
            hint = 1;

            this.playerOneScore = 0;
            this.playerTwoScore = 0;

            ptscore.setText("0");
            poscore.setText("0");
            wrongAnwere = 0;
            Collections.shuffle(Arrays.asList(truequiz));
            Collections.shuffle(Arrays.asList(falsequiz));
            // A new Random is made here because the one in onCreate is local to that method.
            Random r = new Random();
            int i = r.nextInt(2);
            if (i == 1) {
                textquiz.setText(truequiz[count]);
                ans = true;
            } else {
                textquiz.setText(falsequiz[count]);
                ans = false;
            }

        }

    /**
     * Builds a default request and starts loading; isLoaded is false until loading finishes, so
     * the show checks skip the ad until then.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

        /**
         * Recolours textquiz after a correct answer; the view passed in is not used. With colorText
         * on, it uses the same random channel ranges as the first statement; with colorText off,
         * the colour that onCreate set for night mode or day stays: white, or dark grey.
         */
        public void colorGenerator(View view) {

            if (colorText == true) {

                // A new Random on each call, with the same ranges as onCreate. For example, draws
                // of 10, 150 and 100 give rgb(10, 150, 150).
                Random rnd = new Random();
                int r = rnd.nextInt(255), g = rnd.nextInt(200),
                        b = rnd.nextInt(150) + 50;
                int clr = Color.rgb(r, g, b);
                textquiz.setTextColor(clr);
            }
        }
    }
