/*
 * Phone entry screen that holds the input field publicly and wires three views to
 * VerifyPhoneClickListener with codes 0, 1 and 2. It sets the language only through
 * attachBaseContext and makes no request of its own.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.VerifyPhoneClickListener;

public class VerifyPhone extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Public field for the phone number input; nothing in this class reads it.
     */
    public EditText phoneInput;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        phoneInput = findViewById(R.id.phoneField);
        View leftImage = findViewById(R.id.leftImage);

        View rightImage = findViewById(R.id.rightImage);

        View bottomView = findViewById(R.id.bottomView);

        // All three listeners share one class, and their codes 0 to 2 are the only thing that
        // tells the left image, right image and bottom view apart.
        leftImage.setOnClickListener(new VerifyPhoneClickListener(this, DEFAULT_VALUE));
        rightImage.setOnClickListener(new VerifyPhoneClickListener(this, 1));
        bottomView.setOnClickListener(new VerifyPhoneClickListener(this, 2));
    }
}
