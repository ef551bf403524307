/*
 * Tests the single-player quiz: scoring and sounds, the game over popup after the first wrong
 * answer, the colours set by the settings, the hints and their per-level free count, replay and
 * the back-to-levels button, and the end screen after a level's last question.
 */
package com.example.ousmansow.quizly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class QuizActivityTest extends QuizlyHost {

    private static void answer(Activity quiz, boolean right) {
        answer(quiz, right, R.id.buttontrue, R.id.buttonfalse);
    }

    private static int textColour(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.textquiz)).getCurrentTextColor();
    }

    /**
     * The layout's background must be a ColorDrawable, or the cast fails.
     */
    private static int background(Activity quiz) {
        return ((ColorDrawable) quiz.findViewById(R.id.lyout).getBackground()).getColor();
    }

    /**
     * Gives rightAnswers right answers and then one wrong one, which ends the game.
     */
    private static QuizActivity gameOver(int level, int rightAnswers) {
        QuizActivity quiz = play(false, level, QuizActivity.class);
        for (int i = 0; i < rightAnswers; i++) {
            answer(quiz, true);
        }
        answer(quiz, false);
        return quiz;
    }

    @Test
    public void rightAnswerScoresAndTheFirstWrongEndsTheGame() {
        // Sound and coloured text are on, night mode is off.
        settings(true, false, true);
        QuizActivity quiz = play(false, R.id.easy, QuizActivity.class);
        String first = text(quiz, R.id.textquiz);
        int colour = textColour(quiz);
        answer(quiz, true);
        assertNotEquals(first, text(quiz, R.id.textquiz));
        assertNotEquals(colour, textColour(quiz));
        // Only a player already started through MediaPlayer for the click sound can be found by
        // sound; the state shows that it played.
        assertEquals(State.STARTED, sound(R.raw.clickbutton).getState());

        answer(quiz, false);
        assertEquals(State.STARTED, sound(R.raw.wrong).getState());
        assertNotNull(quiz.findViewById(R.id.lyout).getAnimation());
        assertTrue(popup().isShowing());
        // One right answer out of easy's 100 questions reads as 1%.
        assertEquals("1%", popupText(R.id.good));
        assertEquals("", text(quiz, R.id.textquiz));
    }

    @Test
    public void settingsSetTheSoundAndTheColours() {
        settings(false, true, false);
        QuizActivity night = play(false, R.id.easy, QuizActivity.class);
        assertEquals(Color.WHITE, textColour(night));
        assertEquals(Color.BLACK, background(night));
        answer(night, true);
        // With sound off the click player is prepared but never started.
        assertEquals(State.PREPARED, sound(R.raw.clickbutton).getState());

        settings(false, false, true);
        QuizActivity day = play(false, R.id.easy, QuizActivity.class);
        // With coloured text on, the first statement still uses the day text colour; the first
        // test shows the colour changes only after an answer.
        assertEquals(Color.parseColor("#3B3738"), textColour(day));
        assertEquals(Color.parseColor("#F2F2F3"), background(day));
    }

    @Test
    public void hintShowsTheAnswerToTheStatementShown() {
        QuizActivity quiz = play(false, R.id.easy, QuizActivity.class);
        quiz.findViewById(R.id.hint).performClick();
        assertEquals(truth(quiz) ? "T" : "F", text(quiz, R.id.hinttext));
        answer(quiz, true);
        assertEquals("", text(quiz, R.id.hinttext));
    }

    @Test
    public void eachLevelHasItsFreeHints() {
        int[] levels = {R.id.easy, R.id.normal, R.id.difficul};
        int[] freeHints = {3, 2, 1};
        for (int l = 0; l < levels.length; l++) {
            QuizActivity quiz = play(false, levels[l], QuizActivity.class);
            // Restarts the level until the first statement is true, so every expected hint text is
            // a fixed T.
            while (!truth(quiz)) {
                quiz = play(false, levels[l], QuizActivity.class);
            }
            for (int i = 0; i < freeHints[l]; i++) {
                quiz.findViewById(R.id.hint).performClick();
                assertEquals("T", text(quiz, R.id.hinttext));
            }
            // Past the free hints the hint takes the branch that shows an ad when one is loaded.
            quiz.findViewById(R.id.hint).performClick();
            assertEquals("T ", text(quiz, R.id.hinttext));
        }
    }

    @Test
    public void scoreIsAPercentageOfTheLevelsQuestions() {
        assertEquals("4%", gameOverScore(R.id.easy));
        assertEquals("2%", gameOverScore(R.id.normal));
        assertEquals("1%", gameOverScore(R.id.difficul));
    }

    private static String gameOverScore(int level) {
        // Four right answers read 4% on easy, which has 100 questions, and read lower on the
        // harder levels.
        gameOver(level, 4);
        return popupText(R.id.good);
    }

    @Test
    public void answerButtonsDoNothingAfterGameOver() {
        // The game over popup shows 2% after two right answers.
        QuizActivity quiz = gameOver(R.id.easy, 2);
        quiz.findViewById(R.id.buttontrue).performClick();
        quiz.findViewById(R.id.buttonfalse).performClick();
        // The statement stays empty, the score stays the same, and nothing else is started, so the
        // answer buttons have no effect.
        assertEquals("", text(quiz, R.id.textquiz));
        assertEquals("2%", popupText(R.id.good));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void replayRestartsTheLevelInPlaceAndMenuGoesBackToLevels() {
        QuizActivity quiz = gameOver(R.id.easy, 3);
        PopupWindow gameOver = popup();
        gameOver.getContentView().findViewById(R.id.replay).performClick();
        assertFalse(gameOver.isShowing());
        assertNotEquals("", text(quiz, R.id.textquiz));
        // A wrong answer right after replay shows 0%, so replay has reset the score.
        answer(quiz, false);
        assertEquals("0%", popupText(R.id.good));

        // popup() now returns the second game over popup, opened by the wrong answer above.
        popup().getContentView().findViewById(R.id.backmenu).performClick();
        assertFalse(popup().isShowing());
        Intent menu = shadowOf(quiz).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), menu.getComponent().getClassName());
        // LevelActivity is started with CLEAR_TOP, which goes back to the level screen already
        // below this one.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theLevelsLastRightAnswerOpensTheEndScreen() {
        QuizActivity quiz = play(false, R.id.easy, QuizActivity.class);
        // Uses one of easy's three free hints, so the end screen must show 2 hints left.
        quiz.findViewById(R.id.hint).performClick();
        for (int i = 0; i < 99; i++) {
            answer(quiz, true);
        }
        // peek leaves the queue as it is, so the follow below still finds the end screen.
        assertNull(shadowOf(quiz).peekNextStartedActivity());
        answer(quiz, true);
        assertTrue(quiz.isFinishing());
        EndActivity end = follow(quiz, EndActivity.class);
        assertEquals("Score 100", text(end, R.id.endquiz));
        assertEquals("Hint 2", text(end, R.id.endhint));
    }
}
