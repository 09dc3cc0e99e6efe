// Stand-in for the UPI payment library (billing; not served here): the UPI apps a payment may go to.
package upi;

public enum PaymentApp {
    ALL, GOOGLE_PAY, PHONE_PE, PAYTM
}
