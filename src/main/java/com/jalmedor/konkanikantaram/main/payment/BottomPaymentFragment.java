package com.jalmedor.konkanikantaram.main.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmedor.konkanikantaram.R;

/**
 * Bottom sheet asking how to pay for a subscription, Khalti or eSewa; the choice closes it and
 * goes to the IPayement given.
 */
public class BottomPaymentFragment extends BottomSheetDialogFragment {

    /**
     * These are the values passed to IPayement.onPayment. ListSubscribeActivity treats anything
     * other than TYPE_KHALTI as eSewa.
     */
    public static final String TYPE_KHALTI = "khalti";
    public static final String TYPE_ESEWA = "esewa";

    /**
     * Held only in memory, so a sheet re-created by the system has none.
     */
    private IPayement payement;

    /**
     * For the system re-creating the sheet; such a sheet has no IPayement, so it only closes.
     */
    public BottomPaymentFragment() {
    }

    public BottomPaymentFragment(IPayement payement) {
        this.payement = payement;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_payment, container, false);
        view.findViewById(R.id.btn_khalti).setOnClickListener(v -> choose(TYPE_KHALTI));
        view.findViewById(R.id.btn_esewa).setOnClickListener(v -> choose(TYPE_ESEWA));
        return view;
    }

    private void choose(String type) {
        // The sheet closes first, so it is gone whatever the callback opens.
        dismiss();
        if (payement != null) {
            payement.onPayment(type);
        }
    }
}
