package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ContactClickListener;

import session.SessionStore;

public class ContactUs extends AppCompatActivity {
    public static final int defaultValue = 0;
    public latobold supportButton;
    public TextView whatsappText;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_contact_us);
        
        // Initialize views
        whatsappText = (TextView) findViewById(R.id.whattextt);
        // The support button is the view with id backiconn, cast to latobold; any other view type
        // under that id would make this cast throw ClassCastException.
        supportButton = (latobold) findViewById(R.id.backiconn);
        
        // Load WhatsApp number from preferences
        SharedPreferences preferences = getSharedPreferences("matka", 0);
        // The default "" means a missing key replaces any text from the layout with empty text.
        whatsappText.setText(preferences.getString("whatsapp", ""));
        
        // Setup WhatsApp click
        whatsappText.setOnClickListener(new ContactClickListener(this, 1));
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        Log.i("Loginlanguage", currentLanguage);
        
        // Setup support button
        supportButton.setOnClickListener(new ContactClickListener(this, 0));
    }
}
