package com.example.ousmansow.quizly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the host's sounds, and the ways through the app from its home screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizlyHost {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void registerSounds() {
        // Robolectric's MediaPlayer plays only the data sources that it has been told of.
        for (int sound : new int[] {R.raw.clickbutton, R.raw.wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the given one has just started, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** From the home screen through Start (or multi-player) and a level button. */
    static <T extends Activity> T play(boolean multi, int levelButton, Class<T> type) {
        MainActivity home = home();
        home.findViewById(multi ? R.id.muiltiButton : R.id.start).performClick();
        LevelActivity level = follow(home, LevelActivity.class);
        level.findViewById(levelButton).performClick();
        return follow(level, type);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("playerInfo", Context.MODE_PRIVATE);
    }

    /** Stores the three settings as the settings popup does. */
    static void settings(boolean sound, boolean night, boolean colour) {
        prefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("song", sound).putBoolean("neight mode", night)
                .putBoolean("color text", colour).commit();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    /** Whether the statement shown is true: the quiz screens keep it in their field ans. */
    static boolean truth(Activity quiz) {
        try {
            java.lang.reflect.Field ans = quiz.getClass().getDeclaredField("ans");
            ans.setAccessible(true);
            return ans.getBoolean(quiz);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the right (or the wrong) one of the two buttons. */
    static void answer(Activity quiz, boolean right, int trueButton, int falseButton) {
        quiz.findViewById(truth(quiz) == right ? trueButton : falseButton).performClick();
    }

    ShadowMediaPlayer sound(int resId) {
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == resId) {
                return player;
            }
        }
        throw new AssertionError("no player for " + resId);
    }
}
