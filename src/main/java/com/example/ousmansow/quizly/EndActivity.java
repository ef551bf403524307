package com.example.ousmansow.quizly;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class EndActivity extends AppCompatActivity {
    private TextView endquiz;
    private TextView endhint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);

        // QuizActivity sends the score and the hint counter. Each falls back to 0 when the
        // launching intent lacks that extra.
        int score = getIntent().getIntExtra(QuizActivity.KEY_COUNT,0);
        int hint = getIntent().getIntExtra(QuizActivity.KEY_HINT,0);
        endquiz = findViewById(R.id.endquiz);
        endhint = findViewById(R.id.endhint);
        endquiz.setText("Score " + score);
        endhint.setText("Hint " + hint);

    }
}
