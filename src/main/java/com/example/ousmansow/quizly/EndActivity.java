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

        // Each score falls back to 0 when the launching intent lacks that extra.
        int p1 = getIntent().getIntExtra(Muilti_Activity.KEY_PLAYERONE,0);
        int p2 = getIntent().getIntExtra(Muilti_Activity.KEY_PLAYERTWO,0);

    }
}
