/*
 * Limits an EditText's numeric input to at most two decimal places and tidies leading characters
 * by rewriting the text in onTextChanged. Each rewrite calls setText, which runs the watcher again
 * on the corrected text. The corrected text passes every check, so that second pass changes
 * nothing.
 */
package com.zalvara.tgj.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制EditText两位小数
 */
public class DecimalTextFilter {
    private static DecimalTextFilter instance = null;

    private DecimalTextFilter() {

    }

    public static synchronized DecimalTextFilter getInstance() {
        if (instance == null) {
            instance = new DecimalTextFilter();
        }
        return instance;
    }


    /**
     * Adds a new watcher on every call, so calling this twice on one field stacks two watchers.
     */
    public void addDecimalFilter(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" the dot is at 2, and 6 -
                    // 1 - 2 = 3 > 2, so the text is cut to "12.34" and the cursor moves to the
                    // end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." after trimming becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero must be followed by a dot. Typing "05" leaves just "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
