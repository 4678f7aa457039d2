/*
 * Converts a string to plain text, parsing it as HTML only when it starts with "<" and otherwise
 * returning it unchanged, including null.
 */
package cn.brimetec.chat.kit.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class WfcTextUtils {

    public static String htmlToText(String content) {
        if (content != null && content.startsWith("<")) {
            Spanned spanned = Html.fromHtml(content);
            char[] chars = new char[spanned.length()];
            // Copying only the characters drops the styling spans.
            TextUtils.getChars(spanned, 0, spanned.length(), chars, 0);
            return new String(chars);
        }
        return content;
    }

}
