// Stand-in for the UPI payment library's screen (billing; no UPI app can be reached here). It answers that the payment
// did not go through, unless a test's own call has set paid; the result goes to the listener in the slot c_2.b.
package com.cybevex.matka.easyupipayment.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.c_2;

import upi.PaymentDetails;
import upi.PaymentStatusListener;

public class PaymentUiActivity extends Activity {
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentDetails details = (PaymentDetails) getIntent().getSerializableExtra("payment");
        if (c_2.b instanceof PaymentStatusListener) ((PaymentStatusListener) c_2.b).onTransactionCompleted(paid, details);
        finish();
    }
}
