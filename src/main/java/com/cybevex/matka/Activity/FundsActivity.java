/*
 * Menu screen that gives each view a FundsClickListener bound to this activity with its own action
 * number. 0 goes on the back button and 1 to 5 on the funds entries. The listener, not this class,
 * decides what each number does.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import app.listeners.FundsClickListener;

/**
 * Funds menu: add money, transaction history, withdraw, withdraw requests, bank details.
 */
public class FundsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_funds);
        // These action numbers must stay matched with FundsClickListener's cases; changing one
        // side alone sends a tap to the wrong screen.
        findViewById(R.id.backButton).setOnClickListener(new FundsClickListener(this, 0));
        findViewById(R.id.addFunds).setOnClickListener(new FundsClickListener(this, 1));
        findViewById(R.id.fundHistory).setOnClickListener(new FundsClickListener(this, 2));
        findViewById(R.id.withdrawFunds).setOnClickListener(new FundsClickListener(this, 3));
        findViewById(R.id.withdrawRequests).setOnClickListener(new FundsClickListener(this, 4));
        findViewById(R.id.bankDetails).setOnClickListener(new FundsClickListener(this, 5));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Applies the stored language to the base context before resources are read, so the menu
        // text follows it.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
