package com.jalmedor.konkanikantaram.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs with OK and Cancel.
 */
public class DialogUtil {

    /**
     * The message with OK and Cancel; either button (not the back key, the dialog cannot be
     * dismissed otherwise) is passed to the listener.
     */
    public static void showAlertDialog(Context context, int messageId, IDialogConfirm listener) {
        // Both buttons close the dialog as well as calling the listener.
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClickOk())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onClickCancel())
                .show();
    }

    /**
     * The title and message with OK, passed to the listener, and Cancel, which only closes the
     * dialog.
     */
    public static void showAlertDialog(Context context, int titleId, int messageId, IDialogConfirm2 listener) {
        // This dialog can be cancelled, so the back key or a touch outside closes it without
        // telling the listener.
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClickOk())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface IDialogConfirm {
        void onClickOk();

        void onClickCancel();
    }

    public interface IDialogConfirm2 {
        void onClickOk();
    }
}
