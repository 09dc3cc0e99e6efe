// Stand-in for the UPI payment library (billing; not served here): what a payment asks for, handed to PaymentUiActivity.
package upi;

import java.io.Serializable;

public class PaymentDetails implements Serializable {
    public PaymentApp paymentApp;
    public String payeeVpa, payeeName, payeeMerchantCode, transactionId, transactionRefId, description, amount;
}
