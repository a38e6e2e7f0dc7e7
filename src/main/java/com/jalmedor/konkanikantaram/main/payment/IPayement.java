package com.jalmedor.konkanikantaram.main.payment;

/**
 * Told which way of paying was chosen in a BottomPaymentFragment
 * (BottomPaymentFragment.TYPE_KHALTI or TYPE_ESEWA).
 */
public interface IPayement {
    /**
     * type is TYPE_KHALTI or TYPE_ESEWA. It is called after the sheet has been dismissed.
     */
    void onPayment(String type);
}
