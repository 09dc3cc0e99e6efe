/*
 * Shows an edit form for one saved payout method, picked by the integer "position" extra from the
 * launching intent. onCreate fills every stored payout input from the "uk-in-db" preferences. It
 * then uses position to set the title, the icon and which inputs stay visible, and it clears the
 * text of the hidden single-line inputs. The save button goes to PaymentDetailsSaver, which
 * receives this activity (whose inputs are public fields), the same position and the same
 * preferences object.
 */
package com.cybevex.matka.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PaymentDetailsSaver;
import app.listeners.ToolbarClickListener;

/**
 * The view fields are public and are filled during onCreate, so nothing else should read them
 * before the content view is set.
 */
public class PaymentMethodForm extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public EditText accountDetailsInput;
    public LinearLayout bankDetailsLayout;
    public EditText ifscInput;
    public EditText accountHolderInput;
    public View saveButton;
    public EditText paytmInput;
    public EditText phonePeInput;
    public EditText gpayInput;
    public ImageView iconView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment_method_form);

        // This one preferences object both fills the inputs here and is passed to the save
        // listener, so both work on the "uk-in-db" file.
        SharedPreferences prefs = getSharedPreferences("uk-in-db", MODE_PRIVATE);

        // UI references
        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(3, this));
        TextView titleText = findViewById(R.id.Paytm);
        iconView = findViewById(R.id.img);
        bankDetailsLayout = findViewById(R.id.bankDetails);
        paytmInput = findViewById(R.id.paytm);
        phonePeInput = findViewById(R.id.phn);
        gpayInput = findViewById(R.id.gpay);
        saveButton = findViewById(R.id.submit);
        accountDetailsInput = findViewById(R.id.acDetails);
        ifscInput = findViewById(R.id.ifsc);
        accountHolderInput = findViewById(R.id.acHolder);

        // A missing extra gives 0 and selects the first wallet layout. A value outside 0–3 matches
        // no branch below, so the title, icon and visibility stay as the layout declares them.
        int position = getIntent().getIntExtra("position", 0);

        // All six inputs are filled whatever the position. The branch further down then hides the
        // ones that do not apply and clears the text of some of them.
        paytmInput.setText(prefs.getString("paytm", ""));
        phonePeInput.setText(prefs.getString("phonepe", ""));
        accountDetailsInput.setText(prefs.getString("ac-details", ""));
        ifscInput.setText(prefs.getString("ifsc", ""));
        accountHolderInput.setText(prefs.getString("holder", ""));
        gpayInput.setText(prefs.getString("gpay", ""));

        // For example, position 2 gives the "Bank Details" title and, below, the bank icon with
        // only the bank layout shown.
        if (position == 0) {
            titleText.setText("Paytm");
        } else if (position == 1) {
            titleText.setText("PhonePe");
        } else if (position == 2) {
            titleText.setText("Bank Details");
        }else if (position == 3) {
            titleText.setText("Google Pay");
        }

        // The listener is attached before the visibility branch runs. It fires only on a click,
        // though, and by then the unrelated wallet inputs have already been cleared.
        saveButton.setOnClickListener(new PaymentDetailsSaver(this, position, prefs));

        if (position == 0) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.paytm));
            paytmInput.setVisibility(View.VISIBLE);
            phonePeInput.setVisibility(View.GONE);
            // The hidden wallet inputs end up with empty text instead of their stored values. The
            // bank inputs inside bankDetailsLayout are hidden but keep their loaded text.
            phonePeInput.getText().clear();
            bankDetailsLayout.setVisibility(View.GONE);
            gpayInput.setVisibility(View.GONE);
            gpayInput.getText().clear();
        } else if (position == 1) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.phonepe));
            phonePeInput.setVisibility(View.VISIBLE);
            paytmInput.setVisibility(View.GONE);
            paytmInput.getText().clear();
            bankDetailsLayout.setVisibility(View.GONE);
            gpayInput.setVisibility(View.GONE);
            gpayInput.getText().clear();
        } else if (position == 2) {
            // In the bank case all three wallet inputs are hidden and emptied. The account, IFSC
            // and holder inputs stay filled inside the layout that is shown.
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.bank));
            bankDetailsLayout.setVisibility(View.VISIBLE);
            phonePeInput.setVisibility(View.GONE);
            phonePeInput.getText().clear();
            paytmInput.setVisibility(View.GONE);
            paytmInput.getText().clear();
            gpayInput.setVisibility(View.GONE);
            gpayInput.getText().clear();
        }else if (position == 3) {
            // In this case the gpay input stays visible and keeps its loaded value. The other two
            // wallet inputs are emptied, and the bank layout is only hidden.
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.gpay));
            gpayInput.setVisibility(View.VISIBLE);
            bankDetailsLayout.setVisibility(View.GONE);
            phonePeInput.setVisibility(View.GONE);
            phonePeInput.getText().clear();
            paytmInput.setVisibility(View.GONE);
            paytmInput.getText().clear();
        }
    }
}
