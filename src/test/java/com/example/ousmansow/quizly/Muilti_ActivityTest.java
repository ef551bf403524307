/*
 * Tests the two-player game: each answer moves one player's score, a winner popup appears after
 * the hundredth answer, and replay clears both scores. It also checks the statement colour when
 * coloured text is off.
 */
package com.example.ousmansow.quizly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

public class Muilti_ActivityTest extends QuizlyHost {

    /**
     * Player one answers with the po buttons and player two with the pt buttons. The shared helper
     * reads the shown statement's truth to pick the right or the wrong one.
     */
    private static void playerOne(Activity game, boolean right) {
        answer(game, right, R.id.pobuttontrue, R.id.pobuttonfalse);
    }

    private static void playerTwo(Activity game, boolean right) {
        answer(game, right, R.id.ptbuttontrue, R.id.ptbuttonfalse);
    }

    @Test
    public void aRightAnswerScoresForThePlayerAndAWrongOneForTheOther() {
        // Scoring as traced below: a right answer scores for the one who gave it, and a wrong one
        // scores for the other player.
        Muilti_Activity game = play(true, R.id.easy, Muilti_Activity.class);
        playerOne(game, true);
        assertEquals("1", text(game, R.id.poscore));
        playerTwo(game, false);
        assertEquals("2", text(game, R.id.poscore));
        playerTwo(game, true);
        assertEquals("1", text(game, R.id.ptscore));
        playerOne(game, false);
        assertEquals("2", text(game, R.id.ptscore));

        // Answers 4 to 98 are 95 more right answers by player one, so the score reaches 97 after
        // 98 answers and no popup exists yet.
        for (int answers = 4; answers < 99; answers++) {
            playerOne(game, true);
        }
        assertNull(popup());
        // The next right answer brings the score to 98 and the total to 99 answers, and the winner
        // popup opens.
        playerOne(game, true);
        assertTrue(popup().isShowing());
        assertEquals("Player1", popupText(R.id.playerWinner));
        assertEquals("Won", popupText(R.id.winnerText));
        assertEquals("Score 98", popupText(R.id.scoreText));
    }

    @Test
    public void replayResetsTheScoresAndATieIsMatchNull() {
        Muilti_Activity game = play(true, R.id.easy, Muilti_Activity.class);
        // One hundred right answers by player two give Player2 a score of 100 and open the winner
        // popup.
        for (int answers = 0; answers < 100; answers++) {
            playerTwo(game, true);
        }
        assertEquals("Player2", popupText(R.id.playerWinner));
        assertEquals("Score 100", popupText(R.id.scoreText));

        PopupWindow winner = popup();
        winner.getContentView().findViewById(R.id.replay).performClick();
        assertFalse(winner.isShowing());
        assertEquals("0", text(game, R.id.poscore));
        assertEquals("0", text(game, R.id.ptscore));
        // After 49 pairs of right answers the score is 49 to 49 after 98 answers.
        for (int answers = 0; answers < 49; answers++) {
            playerOne(game, true);
            playerTwo(game, true);
        }
        // At 50 to 49 the popup stays hidden; player two's next answer makes it 50 to 50, which
        // shows the same popup again with Match Null and empty player and score fields.
        playerOne(game, true);
        assertFalse(winner.isShowing());
        playerTwo(game, true);
        assertTrue(winner.isShowing());
        assertEquals("Match Null", popupText(R.id.winnerText));
        assertEquals("", popupText(R.id.playerWinner));
        assertEquals("", popupText(R.id.scoreText));
    }

    @Test
    public void withColouredTextOffTheStatementStaysDarkOnTheLightScreen() {
        // Sound on, night mode off, coloured text off.
        settings(true, false, false);
        Muilti_Activity game = play(true, R.id.easy, Muilti_Activity.class);
        playerOne(game, true);
        assertEquals(Color.parseColor("#3B3738"),
                ((TextView) game.findViewById(R.id.muilti_textquiz)).getCurrentTextColor());
    }
}
