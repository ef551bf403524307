/*
 * Tests the home screen: the first-run defaults in the preferences, the settings and help popups,
 * the browser link, and the two buttons that open the level screen.
 */
package com.example.ousmansow.quizly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Switch;

import org.junit.Test;

public class MainActivityTest extends QuizlyHost {

    @Test
    public void firstRunWritesDefaultsAndAnimatesTheLogo() {
        // Each default passed to getBoolean below is the opposite of the expected value, so a key
        // that was never written fails the test.
        MainActivity home = home();
        SharedPreferences prefs = prefs(home);
        assertFalse(prefs.getBoolean("song", true));
        assertFalse(prefs.getBoolean("neight mode", true));
        assertTrue(prefs.getBoolean("color text", false));
        assertTrue(home.quizlyAnimation.hasStarted());
    }

    @Test
    public void laterRunsKeepTheSavedSettings() {
        // The values are stored before the home screen starts, so it must keep them and not write
        // the first-run defaults over them.
        settings(true, true, false);
        SharedPreferences prefs = prefs(home());
        assertTrue(prefs.getBoolean("song", false));
        assertTrue(prefs.getBoolean("neight mode", false));
        assertFalse(prefs.getBoolean("color text", true));
    }

    @Test
    public void settingsPopupShowsAndSavesEachSwitch() {
        MainActivity home = home();
        home.findViewById(R.id.settingButton).performClick();
        PopupWindow settings = popup();
        assertTrue(settings.isShowing());
        Switch sound = settings.getContentView().findViewById(R.id.switch1);
        Switch colour = settings.getContentView().findViewById(R.id.switch2);
        Switch night = settings.getContentView().findViewById(R.id.switch3);
        // The switches start from the first-run defaults: sound off, coloured text on, night mode
        // off.
        assertFalse(sound.isChecked());
        assertTrue(colour.isChecked());
        assertFalse(night.isChecked());

        // Each click flips a switch, and the new value must already be in the preferences when it
        // is read back just after.
        sound.performClick();
        colour.performClick();
        night.performClick();
        assertTrue(prefs(home).getBoolean("song", false));
        assertFalse(prefs(home).getBoolean("color text", true));
        assertTrue(prefs(home).getBoolean("neight mode", false));

        assertTrue(settings.isOutsideTouchable());
        // An ACTION_OUTSIDE event on the popup's root view stands for a touch outside it, which is
        // expected to close the popup.
        settings.getContentView().getRootView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(settings.isShowing());
    }

    @Test
    public void helpPopupFillsTheScreenAndOkClosesIt() {
        MainActivity home = home();
        home.findViewById(R.id.help).performClick();
        PopupWindow help = popup();
        assertTrue(help.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, help.getWidth());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, help.getHeight());
        help.getContentView().findViewById(R.id.helpok).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void facebookOpensThePageInTheBrowser() {
        MainActivity home = home();
        home.findViewById(R.id.facebook).performClick();
        // Only the action and the https scheme are checked, not the address itself.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void startAndMultiPlayerOpenTheLevelScreen() {
        MainActivity home = home();
        home.findViewById(R.id.start).performClick();
        // The defaults are opposite to the expected flag, so Start must send false and
        // multi-player must send true explicitly.
        assertFalse(follow(home, LevelActivity.class).getIntent()
                .getBooleanExtra(MainActivity.KEY_MUILTI, true));
        home.findViewById(R.id.muiltiButton).performClick();
        assertTrue(follow(home, LevelActivity.class).getIntent()
                .getBooleanExtra(MainActivity.KEY_MUILTI, false));
    }
}
