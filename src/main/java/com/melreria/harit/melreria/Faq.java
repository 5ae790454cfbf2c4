package com.melreria.harit.melreria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Frequently asked questions: plain text from the string resources.
 */
public class Faq extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
