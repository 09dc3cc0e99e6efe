// Stand-in for the UPI payment library (billing; not served here): how the payment screen reports its result to the
// activity held in the result slot LocaleHelper.paymentListener.
package upi;

public interface PaymentStatusListener {
    void onTransactionCompleted(boolean success, PaymentDetails details);
}
