/*
 * Shows dialogs and toasts: MaterialDialog variants for messages, confirmations, text or number
 * input and an indeterminate progress spinner, plus a custom content view laid out full-window and
 * anchored at the bottom. int parameters are string resource ids, resolved through the context.
 * Only the single-message variants swallow exceptions; all the others let failures propagate to
 * the caller. The two bottom variants build a Dialog with a theme and hand it to
 * showCustomViewDialog, which sets the window up and shows it.
 */
package com.calvivan.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvivan.R;

public class UtilityDialog {

    /**
     * connectedMessage and disconnectedMessage are string resource ids: the first is shown when a
     * network is available, the second when not.
     */
    public static void checkNetworkConnectionAndShowMaterialDialog(Context mContext, int connectedMessage, int disconnectedMessage) {

        if (UtilityConnection.checkNetworkConnection(mContext)) {

            showMaterialDialog(mContext, connectedMessage);

        } else {

            showMaterialDialog(mContext, disconnectedMessage);

        }

    }

    public static Dialog showCustomViewDialog(Context mContext, Dialog dialog, ViewGroup contentView) {

        // After setContentView, the view's parent is the dialog's container. A tap that no child
        // consumes reaches this listener and dismisses the dialog.
        dialog.setContentView(contentView);
        ((ViewGroup) contentView.getParent()).setOnClickListener(view -> dialog.dismiss());

        // The window fills the screen, pins its content to the bottom and gets a transparent
        // background, so only contentView's own drawing is visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        return dialog;

    }

    public static Dialog showCustomViewDialogFromBottom(Context mContext, ViewGroup contentView) {

        Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        showCustomViewDialog(mContext, dialog, contentView);
        return dialog;

    }

    public static Dialog showCustomViewDialogFromBottomWithKeyboard(Context mContext, ViewGroup contentView) {

        // This differs from showCustomViewDialogFromBottom only in the theme resource passed to
        // Dialog.
        Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnimOpenKeyboard);
        showCustomViewDialog(mContext, dialog, contentView);
        return dialog;

    }

    public static void showEmailInputDialog(Context mContext, MaterialDialog.InputCallback callback) {

        // The input type sets the keyboard layout but does not check the address format. The third
        // input argument allows empty input, so the callback can receive "".
        new MaterialDialog.Builder(mContext)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .positiveText(R.string.ok)
                .input(mContext.getString(R.string.enter_email_address), "",
                        true, callback)
                .show();

    }

    public static void showMaterialDialog(Context mContext, String message) {

        // Any failure while building or showing the dialog is ignored, so the call quietly does
        // nothing.
        try {

            new MaterialDialog.Builder(mContext)
                    .content(message)
                    .positiveText(R.string.ok)
                    .show();

        } catch (Exception e) {

        }

    }

    public static void showMaterialDialog(Context mContext, int message) {

        try {

            // An unknown resource id or a null context throws here and is ignored as well.
            showMaterialDialog(mContext, mContext.getString(message));

        } catch (Exception e) {

        }

    }

    public static void showMaterialDialog(Context mContext, int message, int cancelMessage, int confirmMessage, MaterialDialog.ButtonCallback callback) {

        // The arguments arrive as cancel then confirm, but confirm becomes the positive button and
        // cancel the negative one. Both buttons report through the same callback.
        new MaterialDialog.Builder(mContext)
                .content(message)
                .positiveText(confirmMessage)
                .negativeText(cancelMessage)
                .callback(callback)
                .show();

    }

    public static void showMaterialDialog(Context mContext, int message, int cancelMessage, int confirmMessage, MaterialDialog.ButtonCallback callback, DialogInterface.OnCancelListener onCancelListener) {

        // cancelListener covers dismissal by Back or an outside tap, which the button callback
        // does not report.
        new MaterialDialog.Builder(mContext)
                .content(message)
                .positiveText(confirmMessage)
                .negativeText(cancelMessage)
                .callback(callback)
                .cancelable(true)
                .cancelListener(onCancelListener)
                .show();

    }

    public static void showMaterialNumberInputDialog(Context mContext, int message, MaterialDialog.InputCallback callback) {

        new MaterialDialog.Builder(mContext)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .title(message)
                .positiveText(R.string.ok)
                .input("", "",
                        true, callback)
                .show();

    }

    public static MaterialDialog showMaterialProgressDialog(Context mContext, String title) {

        // The dialog cannot be cancelled by the user, so the caller must keep the returned dialog
        // and dismiss it.
        return new MaterialDialog.Builder(mContext)
                .content(title)
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false)
                .show();

    }

    public static MaterialDialog showMaterialProgressDialog(Context mContext, int title) {

        return showMaterialProgressDialog(mContext, mContext.getString(title));

    }

    public static void showToast(final Context mContext, final String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    public static void showUnCancelableMaterialDialog(Context mContext, int message, int cancelMessage, int confirmMessage, MaterialDialog.ButtonCallback callback) {

        // Disabling cancel makes the user close the dialog with one of the two buttons.
        new MaterialDialog.Builder(mContext)
                .content(message)
                .cancelable(false)
                .positiveText(confirmMessage)
                .negativeText(cancelMessage)
                .callback(callback)
                .show();

    }

    public static String getB() {
        return "ed";
    }

}
