/*
 * Shows the PIN login screen and routes both actions to PinLoginClickListener, which receives this
 * activity and a mode: 0 for the forgot link and 1 for submit. The submit button and PIN input are
 * public fields of the activity passed to the listener.
 */
package com.cybevex.matka.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PinLoginClickListener;

public class PinLogin extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public View submitButton;
    public EditText pinInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.login_pin);

        submitButton = findViewById(R.id.submit);
        pinInput = findViewById(R.id.pin);

        findViewById(R.id.forgot).setOnClickListener(new PinLoginClickListener(this, 0));
        submitButton.setOnClickListener(new PinLoginClickListener(this, 1));
    }
}
