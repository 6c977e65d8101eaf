/*
 * Shows a two-button confirmation dialog and passes the answer straight to a target fragment
 * instead of through a listener interface. newInstance stores the title, message and item in the
 * arguments bundle and records the target and request code. onCreateDialog reads those arguments
 * back each time the dialog is built, so a dialog the system recreates still has them.
 */
package com.mainhm.spendings.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.mainhm.spendings.R;

/**
 * Asks to confirm an action on an item. The answer reaches the target fragment's onActivityResult
 * with the request code, RESULT_OK or RESULT_CANCELED, and the item in the "parcelable" extra.
 */
public final class ConfirmDialog extends DialogFragment {

    /**
     * Every value goes into the arguments rather than fields, which is what lets a rebuilt dialog
     * keep them; the caller still has to show the returned dialog.
     */
    public static ConfirmDialog newInstance(String title, String message, Parcelable item, Fragment target, int requestCode) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putParcelable("parcelable", item);
        dialog.setArguments(args);
        dialog.setTargetFragment(target, requestCode);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons share this listener. The target fragment must be set by the time a button
        // is tapped, because it is used without a null check. Dismissing with back or an outside
        // touch calls neither button, so the target then gets no result.
        DialogInterface.OnClickListener listener = (dialog, which) -> getTargetFragment().onActivityResult(
                getTargetRequestCode(),
                which == DialogInterface.BUTTON_POSITIVE ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                new Intent().putExtra("parcelable", (Parcelable) getArguments().getParcelable("parcelable")));
        // The positive button carries the app's delete label, so this dialog reads as a delete
        // confirmation whatever title and message it is given.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(R.string.delete, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }
}
