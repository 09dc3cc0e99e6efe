/*
 * Shows the profile screen. Name, email and mobile are read from the "matka" preferences into the
 * inputs. The update-profile and update-password URLs are built from string resources. Back,
 * update and logout all go to ProfileClickListener with this activity and modes 0, 1 and 2. prefs,
 * the URLs and loadingDialog are public fields of that activity.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ProfileClickListener;

import dialogs.LoadingDialog;

public class Profile extends AppCompatActivity {

    public EditText nameInput;
    public EditText emailInput;
    public EditText mobileInput;

    public EditText passwordInput;
    public EditText confirmPasswordInput;

    public latobold updateButton;
    public latobold logoutButton;

    public SharedPreferences prefs;

    public LoadingDialog loadingDialog;
    public String updateProfileUrl;
    public String updatePasswordUrl;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        mobileInput = findViewById(R.id.mobile);
        updateButton = findViewById(R.id.submit);

        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.cpassword);

        logoutButton = findViewById(R.id.logout);

        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);

        // The endpoint paths come from string resources and are appended to a fixed base.
        updateProfileUrl = "https://api.example/application_api/" + getString(R.string.URL_UPDATE_PROFILE);
        updatePasswordUrl = "https://api.example/application_api/" + getString(R.string.URL_UPDATE_PASSWORD);

        findViewById(R.id.back).setOnClickListener(new ProfileClickListener(this, 0));

        // This is a different preferences file from the "uk-in-db" file used for payout details.
        prefs = getSharedPreferences("matka", MODE_PRIVATE);

        // A missing key returns null, and setText(null) leaves the input empty.
        nameInput.setText(prefs.getString("name", null));
        emailInput.setText(prefs.getString("email", null));
        mobileInput.setText(prefs.getString("mobile", null));

        updateButton.setOnClickListener(new ProfileClickListener(this, 1));
        logoutButton.setOnClickListener(new ProfileClickListener(this, 2));
    }
}
