// Stand-in for the UPI payment library (billing; not served here): collects a payment's fields and builds it.
package builder;

import android.app.Activity;

import checkout.UpiPayment;
import upi.PaymentApp;
import upi.PaymentDetails;

public class PaymentBuilder {
    public Activity activity;
    public PaymentApp paymentApp = PaymentApp.ALL;
    public String payeeVpa, payeeName, payeeMerchantCode, transactionId, transactionRefId, description, amount;

    public UpiPayment build() {
        PaymentDetails details = new PaymentDetails();
        details.paymentApp = paymentApp;
        details.payeeVpa = payeeVpa;
        details.payeeName = payeeName;
        details.payeeMerchantCode = payeeMerchantCode;
        details.transactionId = transactionId;
        details.transactionRefId = transactionRefId;
        details.description = description;
        details.amount = amount;
        return new UpiPayment(activity, details);
    }
}
