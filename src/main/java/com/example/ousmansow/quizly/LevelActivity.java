/*
 * Offers three difficulty buttons and forwards the chosen level, 1, 2 or 3, to the next screen.
 * The multi-player flag from the launching intent picks the target: the single-player quiz when
 * false, the multi-player activity when true. Both target intents are built once and reused, so
 * each click only overwrites the level extra before starting.
 */
package com.example.ousmansow.quizly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class LevelActivity extends AppCompatActivity {

    private Button easy, normal, difficul;


    /**
     * Extra key for the level; QuizActivity reads it with 1 as its default, so a missing level
     * plays as easy.
     */
    static String KEY_LEVEL = "level";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        // An absent extra counts as false, which gives single-player mode.
        final Boolean multiMode = getIntent().getBooleanExtra(MainActivity.KEY_MUILTI, false);
        easy = findViewById(R.id.easy);
        normal = findViewById(R.id.normal);
        difficul = findViewById(R.id.difficul);

        final Intent quizIntent = new Intent(this, QuizActivity.class);
        final Intent multiIntent = new Intent(this,Muilti_Activity.class);
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!multiMode) {
                    // Putting the same key again replaces the value from an earlier click, so a
                    // reused intent never carries a stale level.
                    quizIntent.putExtra(KEY_LEVEL, 1);
                    startActivity(quizIntent);
                } else {
                    multiIntent.putExtra(KEY_LEVEL, 1);
                    startActivity(multiIntent);
                }
            }
        });

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!multiMode) {
                    quizIntent.putExtra(KEY_LEVEL, 2);
                    startActivity(quizIntent);
                } else {
                    multiIntent.putExtra(KEY_LEVEL, 2);
                    startActivity(multiIntent);
                }
            }
        });

        difficul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiMode) {
                    quizIntent.putExtra(KEY_LEVEL, 3);
                    startActivity(quizIntent);
                } else {
                    multiIntent.putExtra(KEY_LEVEL, 3);
                    startActivity(multiIntent);
                }
            }
        });


    }
}
