/*
 * Validates required fields. text trims the input, sets or clears the layout's error and returns
 * null when the input is empty. number calls text first and then tries to parse the result,
 * replacing the error when parsing fails.
 */
package com.mainhm.spendings.util;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mainhm.spendings.R;

/**
 * Reads a required form field; an empty or unreadable one sets its layout's error and gives null.
 */
public final class FormInput {
    private FormInput() {
    }

    public static String text(EditText input, TextInputLayout layout) {
        String text = input.getText().toString().trim();
        // Setting null clears an error left over from an earlier failed check once the field is
        // filled.
        layout.setError(text.isEmpty() ? layout.getContext().getString(R.string.required) : null);
        return text.isEmpty() ? null : text;
    }

    public static Double number(EditText input, TextInputLayout layout) {
        String text = text(input, layout);
        if (text == null) {
            return null;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            layout.setError(layout.getContext().getString(R.string.not_a_number));
            return null;
        }
    }
}
