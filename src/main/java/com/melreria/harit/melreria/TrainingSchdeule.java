package com.melreria.harit.melreria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Training schedule: plain text from the string resources.
 */
public class TrainingSchdeule extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_schdeule);
    }
}
