// Stand-in for the UPI payment library (billing; not served here): a built payment and the activity that asked for it.
package checkout;

import android.app.Activity;

import upi.PaymentDetails;

public class UpiPayment {
    public final Activity activity;
    public final PaymentDetails details;

    public UpiPayment(Activity activity, PaymentDetails details) {
        this.activity = activity;
        this.details = details;
    }
}
