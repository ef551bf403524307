/*
 * Runs the start screen: it seeds the player's preferences on first launch, mirrors them into a
 * settings popup of three switches, and sends the player to level selection in single or
 * multi-player mode. The switches write straight back to the "playerInfo" preferences that
 * QuizActivity reads when it starts, so a change applies to the next quiz. A full-screen help
 * popup and a button that opens an external web page complete the menu.
 */
package com.example.ousmansow.quizly;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.example.ousmansow.quizly.util.MyApplication;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    public static String KEY_MUILTI;

    private Location location;

    private Button start;
    private ImageButton settingButton;
    private Button facebook;
    private Button muiltiButton;
    private ImageView imageView;
    private ImageButton help;

    Animation quizlyAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        ((MyApplication) this.getApplication()).startTracking();
        // The file is probed on disk because its presence shows the defaults were already written;
        // when it is absent, saveInfo stores them once, so later launches keep the player's own
        // choices.
        File appPref = new File(getApplicationInfo().dataDir, "shared_prefs/playerInfo.xml");
        if (appPref.exists()) {
            android.util.Log.d("TAG", "SharedPreferences Name_of_your_preference : exist");
        }else{
            saveInfo();
        }

        SharedPreferences pref = getSharedPreferences("playerInfo", MODE_PRIVATE);
        // One editor is shared by the three switch listeners; each listener puts its own key and
        // applies at once.
        final SharedPreferences.Editor editor = pref.edit();
        // The true defaults here only matter if a key is missing; after saveInfo the stored values
        // win, so a fresh install starts with sound and night mode off and colored text on.
        Boolean soundOn = pref.getBoolean("song",true);
        Boolean nightMode = pref.getBoolean("neight mode",true);
        Boolean colorText = pref.getBoolean("color text",true);

        LayoutInflater layoutInflater
                = (LayoutInflater)getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view lives in a popup, not in the activity layout;
        // the popup fills the screen and is focusable, so it takes input until its OK button
        // dismisses it.
        final View popupView = layoutInflater.inflate(R.layout.layout, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);


        LayoutInflater settingLayout
                = (LayoutInflater)getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View settingView = settingLayout.inflate(R.layout.setting_layout, null);
        // Fixed 650 by 750 pixel popup, centered on screen when the settings button is tapped.
        final PopupWindow settindWindow = new PopupWindow(
                settingView, 650,
                750,true);

        Switch sound = settingView.findViewById(R.id.switch1);
        Switch textColor = settingView.findViewById(R.id.switch2);
        Switch nightmode = settingView.findViewById(R.id.switch3);
        settingButton = findViewById(R.id.settingButton);
        // The switches get their stored state before any listener is attached, so loading them
        // does not write the values back.
        sound.setChecked(soundOn);
        textColor.setChecked(colorText);
        nightmode.setChecked(nightMode);
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                editor.putBoolean("song",b);
                editor.apply();


            }
        });
        textColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                editor.putBoolean("color text",b);
                editor.apply();
            }
        });
        nightmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                editor.putBoolean("neight mode",b);
                editor.apply();
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settindWindow.showAtLocation(settingView, Gravity.CENTER, 0, 0);
            }
        });

        // A background drawable, even a transparent one, is set together with outside touch so
        // that tapping outside the settings popup closes it.
        settindWindow.setTouchable(true);
        settindWindow.setFocusable(true);
        settindWindow.setOutsideTouchable(true);
        settindWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        quizlyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popupanimation);
        // Shared by the start and multi-player buttons; each puts the multi flag before starting,
        // so LevelActivity sees the mode of the button just pressed.
        final Intent levelIntent = new Intent(this, LevelActivity.class);
        imageView = findViewById(R.id.imageQuizly);
        imageView.startAnimation(quizlyAnimation);
        help = findViewById(R.id.help);
        facebook = findViewById(R.id.facebook);
        start = findViewById(R.id.start);
        Button helpok = popupView.findViewById(R.id.helpok);
        muiltiButton = findViewById(R.id.muiltiButton);


        muiltiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reaches LevelActivity as multiMode, which routes the chosen level to the
                // multi-player screen.
                levelIntent.putExtra(KEY_MUILTI, true);
                startActivity(levelIntent);
            }
        });

        helpok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelIntent.putExtra(KEY_MUILTI, false);
                startActivity(levelIntent);
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page in whichever app handles view intents for web links, usually a
                // browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://social.example/pages/app-page"));
                startActivity(browserIntent);
            }
        });

    }

    /**
     * Slides the logo 400 pixels up over 8 seconds; a repeat count of 1 plays it twice, restarting
     * from the bottom each time, and fill-after leaves the image at the top when done.
     */
    public void animationQuizly () {
        ImageView img_animation = findViewById(R.id.imageQuizly);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                -400.0f); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
        animation.setDuration(8000); // animation duration
        animation.setRepeatCount(1); // animation repeat count
        animation.setRepeatMode(Animation.RESTART);
        animation.setFillAfter(true);

        img_animation.startAnimation(animation); // start animation

    }

    /**
     * First-launch defaults: night mode and sound off, colored question text on. apply writes to
     * disk asynchronously, but the in-memory values are already visible to the read that follows
     * in onCreate.
     */
    public void saveInfo () {
        SharedPreferences pref = getSharedPreferences("playerInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("neight mode",false);
        editor.putBoolean("song",false);
        editor.putBoolean("color text",true);
        editor.apply();
    }
}
