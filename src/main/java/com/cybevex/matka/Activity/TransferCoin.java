/*
 * Form for sending coins. It binds three text inputs into public fields and hands submission to a
 * ScreenClickListener with code 23 on the submit text; opening the screen makes no request.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import click.ScreenClickListener;

import dialogs.LoadingDialog;

public class TransferCoin extends AppCompatActivity {

    /**
     * Declared for outside use; onCreate never creates it.
     */
    public LoadingDialog loader;
    public EditText mobileInput;
    public EditText amountInput;
    public EditText passwordInput;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_coin);

        ImageView backButton = findViewById(R.id.backbtn);

        // The ids differ from the field names: mobileInput is the view with id coinsField, and
        // passwordInput is id remarkField.
        mobileInput = findViewById(R.id.coinsField);

        amountInput = findViewById(R.id.editamount);

        latobold submitText = findViewById(R.id.submitBtn);

        LinearLayout scrollLayout = findViewById(R.id.scrollLayout);

        passwordInput = findViewById(R.id.remarkField);

        // The layout was already inflated in the base context's language; this also stores the
        // session language on the application context.
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);

        submitText.setOnClickListener(new ScreenClickListener(23,TransferCoin.this));
    }
}
