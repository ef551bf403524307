/*
 * Checks that each of the three level buttons, reached through both the single-player and the
 * multi-player path, puts its level number into the intent of the screen it opens.
 */
package com.example.ousmansow.quizly;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class LevelActivityTest extends QuizlyHost {

    @Test
    public void eachLevelButtonSendsItsLevelToTheModesScreen() {
        int[] buttons = {R.id.easy, R.id.normal, R.id.difficul};
        // Button buttons[level - 1] must send level: easy 1, normal 2, difficul 3; the default of
        // 0 makes a missing extra fail.
        for (int level = 1; level <= 3; level++) {
            Activity quiz = play(false, buttons[level - 1], QuizActivity.class);
            assertEquals(level, quiz.getIntent().getIntExtra(LevelActivity.KEY_LEVEL, 0));
            Activity multi = play(true, buttons[level - 1], Muilti_Activity.class);
            assertEquals(level, multi.getIntent().getIntExtra(LevelActivity.KEY_LEVEL, 0));
        }
    }
}
