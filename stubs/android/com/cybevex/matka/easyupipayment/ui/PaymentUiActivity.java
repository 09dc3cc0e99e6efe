// Stand-in for the UPI payment library's screen (billing; no UPI app can be reached here). It answers that the payment
// did not go through, unless a test's own call has set paid; the result goes to the listener in the slot LocaleHelper.paymentListener.
package com.cybevex.matka.easyupipayment.ui;

import android.app.Activity;
import android.os.Bundle;

import com.cybevex.matka.LocaleHelper;

import upi.PaymentDetails;
import upi.PaymentStatusListener;

public class PaymentUiActivity extends Activity {
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentDetails details = (PaymentDetails) getIntent().getSerializableExtra("payment");
        if (LocaleHelper.paymentListener instanceof PaymentStatusListener) ((PaymentStatusListener) LocaleHelper.paymentListener).onTransactionCompleted(paid, details);
        finish();
    }
}
