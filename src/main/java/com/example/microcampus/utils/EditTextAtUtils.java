/*
 * Keeps the mention text of an EditText and two caller-owned lists in step. resolveAtResult
 * inserts a mention and appends to both lists. The TextWatcher added in the constructor sees a
 * backspace over an end mark in beforeTextChanged and records the range of the rest of that
 * mention. In afterTextChanged it deletes that range and drops the matching list entries. The
 * removing flag is the shared state that keeps the watcher from acting on the edits this class
 * makes itself.
 */
package com.example.microcampus.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.example.microcampus.entity.AtContactsEntity;

import java.util.List;

/**
 * The "@" mentions of a post being written. A mention is "@name" followed by the marker character
 * 8 (the same end mark ResolveContentUtil reads), shown in colour. The names and user codes of
 * the mentioned people are kept in two parallel lists, the ones passed in. Deleting the end mark
 * of a mention deletes the whole mention and its entry in the lists.
 */
public class EditTextAtUtils {
    public static final char AT = '@';
    public static final char END = (char) 8;

    private final EditText editText;
    private final List<String> contactNameList;
    private final List<String> contactIdList;

    /** Set while a mention is removed, so the watcher ignores its own change. */
    private boolean removing = false;
    /** Range of the rest of a mention whose end mark was just deleted. */
    private int pendingStart = -1;
    private int pendingEnd = -1;
    /**
     * The text between '@' and the end mark, used to find the list entry to drop.
     */
    private String pendingName;

    public EditTextAtUtils(EditText editText, List<String> contactNameList, List<String> contactIdList) {
        this.editText = editText;
        this.contactNameList = contactNameList;
        this.contactIdList = contactIdList;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cleared on every change so that a range recorded for one edit is never applied
                // to a later one.
                pendingStart = -1;
                // Only a single-character deletion qualifies: one character removed and none
                // inserted, as one backspace or forward delete produces.
                if (removing || count != 1 || after != 0) return;
                if (s.charAt(start) != END) return;
                int at = lastIndexOf(s, AT, start - 1);
                if (at < 0) return;
                // A mention runs from '@' to its end mark with no other end mark inside.
                if (lastIndexOf(s, END, start - 1) > at) return;
                pendingStart = at;
                pendingEnd = start;
                // For "hi @Tom" plus its end mark, '@' is at 3 and the mark at 7, so the range is
                // 3 to 7 and the name is "Tom".
                pendingName = s.subSequence(at + 1, start).toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (removing || pendingStart < 0) return;
                int start = pendingStart;
                // Clamped so that delete never runs past the end of the text.
                int end = Math.min(pendingEnd, s.length());
                // Cleared before deleting, because the delete calls this watcher again.
                pendingStart = -1;
                // The nested callbacks fired by s.delete return at once while removing is set; in
                // the example above "hi @Tom" shrinks to "hi ".
                removing = true;
                s.delete(start, end);
                removing = false;
                removeContact(pendingName);
            }
        });
    }

    private static int lastIndexOf(CharSequence s, char c, int from) {
        // The start is clamped to the last index; a negative from, as for a cursor at 0, skips the
        // loop and gives -1.
        for (int i = Math.min(from, s.length() - 1); i >= 0; i--) {
            if (s.charAt(i) == c) return i;
        }
        return -1;
    }

    private void removeContact(String name) {
        // Removes the first match by name and the id at the same index, keeping the two lists
        // parallel; the size check covers an id list shorter than the name list.
        int index = contactNameList.indexOf(name);
        if (index >= 0) {
            contactNameList.remove(index);
            if (index < contactIdList.size()) {
                contactIdList.remove(index);
            }
        }
    }

    public List<String> getContactIdList() {
        // The same list object the constructor received, not a copy.
        return contactIdList;
    }

    public List<String> getContactNameList() {
        return contactNameList;
    }

    /**
     * Puts a picked person into the text at the cursor as a coloured mention (color as
     * "#rrggbb") and adds them to the lists. Someone already mentioned is not added again.
     */
    public static void resolveAtResult(EditTextAtUtils utils, String color, AtContactsEntity entity) {
        if (utils == null || entity == null) return;
        String name = entity.getNickname();
        String code = entity.getCode();
        if (name == null || name.length() == 0) return;
        // Duplicates are found by code only, so a person with no code can be added again.
        if (code != null && utils.contactIdList.contains(code)) return;
        // The end mark sits inside the span, so the whole mention is coloured and the watcher can
        // find where it ends.
        SpannableString mention = new SpannableString(AT + name + END);
        int textColor;
        try {
            textColor = Color.parseColor(color);
        } catch (Exception e) {
            textColor = utils.editText.getCurrentTextColor();
        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed right after the mention from taking its colour.
        mention.setSpan(new ForegroundColorSpan(textColor), 0, mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = utils.editText.getText();
        // getSelectionStart is -1 when the field has no selection; the mention then goes at the
        // start.
        int cursor = Math.max(0, utils.editText.getSelectionStart());
        // Set around the insert so the watcher treats it as this class's own edit.
        utils.removing = true;
        text.insert(cursor, mention);
        utils.removing = false;
        utils.editText.setSelection(Math.min(text.length(), cursor + mention.length()));
        utils.contactNameList.add(name);
        // An empty code stands for a missing one, so the id list keeps one entry per name.
        utils.contactIdList.add(code == null ? "" : code);
    }

    /**
     * A tap inside a mention moves the cursor behind it, so a mention is never edited in part.
     */
    public static void resolveEditTextClickResult(EditTextAtUtils utils) {
        if (utils == null) return;
        Editable text = utils.editText.getText();
        int cursor = utils.editText.getSelectionStart();
        if (cursor < 0) return;
        int at = lastIndexOf(text, AT, cursor - 1);
        // The cursor is inside a mention only when the nearest '@' before it has no end mark after
        // it; otherwise it is in plain text.
        if (at < 0 || lastIndexOf(text, END, cursor - 1) > at) return;
        for (int i = cursor; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == END) {
                // In "hi @Tom" plus its end mark, a tap at 5 finds '@' at 3 and the mark at 7, so
                // the cursor moves to 8.
                utils.editText.setSelection(i + 1);
                return;
            }
            if (c == AT) {
                // A second '@' before any end mark means the first one was plain text, not a
                // mention, so the cursor stays.
                return;
            }
        }
    }
}
