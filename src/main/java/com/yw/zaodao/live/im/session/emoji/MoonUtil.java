/*
 * Enlarges the panel's emoji in newly typed text by attaching 1.3x size spans to the Editable.
 */
package com.yw.zaodao.live.im.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 输入框里的表情放大显示
 */
public class MoonUtil {

    /** 只处理 [start, start + count) 这段新输入的文字 */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        // This skips empty input and any range that runs past the end of the text, so subSequence
        // cannot throw.
        if (count <= 0 || start + count > editable.length()) {
            return;
        }
        String text = editable.subSequence(start, start + count).toString();
        for (String emoji : EmoticonPickerView.EMOJIS) {
            // Each search resumes just after the previous match, so every non-overlapping
            // occurrence gets a span. Offsets into the substring are shifted by start so they land
            // in the Editable: a match at i = 2 with start = 10 is spanned from 12 to 12 plus the
            // emoji's length.
            for (int i = text.indexOf(emoji); i >= 0; i = text.indexOf(emoji, i + emoji.length())) {
                editable.setSpan(new RelativeSizeSpan(1.3f), start + i, start + i + emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
