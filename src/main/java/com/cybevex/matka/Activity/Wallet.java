/*
 * Wallet menu that shows the stored balance and user name and links to money and account actions.
 * onCreate reads both values once from the app's private shared preferences, so they show what was
 * last saved there. Each row gets a WalletClickListener with a code from 1 to 5, with 0 for the
 * back icon.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.WalletClickListener;

public class Wallet extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ImageView backIcon;
    public TextView balanceText, usernameText;
    public View addMoneyRow;
    public View withdrawRow;
    public View transactionsRow;
    public View profileRow;
    public View logoutRow;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        backIcon = findViewById(R.id.backbtn);

        // The rows are bound through generic layout ids (View, View10, View4, image), so the field
        // names, not the ids, say which row each one is.
        addMoneyRow = findViewById(R.id.View);

        withdrawRow = findViewById(R.id.View10);

        transactionsRow = findViewById(R.id.transactionsRow);

        profileRow = findViewById(R.id.View4);

        logoutRow = findViewById(R.id.image);

        balanceText = findViewById(R.id.editamount);

        usernameText = findViewById(R.id.userid);

        // Stores the session language on the application context; the activity's own context was
        // set in attachBaseContext.
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        Log.i("Loginlanguage", "");
        backIcon.setOnClickListener(new WalletClickListener(this, 0));


        // Mode 0 is MODE_PRIVATE. A stored wallet of "250" shows as "₹ 250", and with nothing
        // stored the text falls back to "₹ 0"; the name works the same way, with "@ username" as
        // its fallback.
        balanceText.setText("\u20b9 " + getSharedPreferences("matka", 0).getString("wallet", "0"));
        usernameText.setText("@ " + getSharedPreferences("matka", 0).getString("name", "username"));
        addMoneyRow.setOnClickListener(new WalletClickListener(this, 1));
        withdrawRow.setOnClickListener(new WalletClickListener(this, 2));
        transactionsRow.setOnClickListener(new WalletClickListener(this, 3));
        profileRow.setOnClickListener(new WalletClickListener(this, 4));
        logoutRow.setOnClickListener(new WalletClickListener(this, 5));
    }
}
