/*
 * Reads and checks text fields and changes how they behave or look: emptiness checks that move
 * focus to the empty field, trimmed text, turning a field read-only, and toggling strike-through.
 */
package com.calvivan.utilities;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class UtilityEditText {

    public static boolean checkIsEmptyAndFocus(EditText editText) {

        // Trimming makes whitespace-only text count as empty: "  " returns true and takes focus.
        String text = editText.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            editText.requestFocus();
            return true;
        }

        return false;

    }

    public static void disableView(EditText editText) {

        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        // Clearing the key listener stops keyboard input even if the view is later enabled again.
        editText.setKeyListener(null);
        editText.setCursorVisible(false);

    }

    public static String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void setStrikethrough(TextView textView) {
        // OR adds the strike flag and AND with its complement removes it, so other paint flags
        // survive and repeated calls change nothing.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void undoStrikethrough(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public static boolean checkIsEmptyAndFocus(TextView textView) {

        String text = textView.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            textView.requestFocus();
            return true;
        }

        return false;

    }

    public static String getB() {
        return "a6";
    }

}
