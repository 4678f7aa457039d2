/*
 * A TextWatcher bound to one EditText that caps the text at limit characters after every edit and
 * moves the caret into range.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an input at no more than limit characters: longer text is cut back and a toast says why.
 */
public class MyTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int limit;
    private final Context context;

    public MyTextWatcher(EditText editText, int limit, Context context) {
        this.editText = editText;
        this.limit = limit;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > limit) {
            // The caret is clamped before the delete: with limit 10 and 15 pasted characters, a
            // caret at 15 becomes 10 and characters 10 to 14 go. The second pass sees length 10
            // and stops, so there is no loop.
            int selection = Math.min(editText.getSelectionEnd(), limit);
            // Deleting the overflow triggers this watcher again with the shortened text.
            s.delete(limit, s.length());
            editText.setSelection(Math.max(0, selection));
            ToastUtil.showShort(context, "最多只能输入" + limit + "个字");
        }
    }
}
