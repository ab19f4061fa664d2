/*
 * Grid of emoji cells laid out in eight columns, with one extra cell after the emoji. show() fills
 * the grid and reports each tap to the listener: an emoji cell passes its own string, and the
 * extra cell passes "/DEL". MoonUtil reuses the same emoji array to decide which input text to
 * enlarge.
 */
package com.yw.zaodao.live.im.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * 表情面板：Unicode 表情，最后一格为删除键（回调 "/DEL"）
 */
public class EmoticonPickerView extends GridView {

    /**
     * Fifteen entries, package-visible so that MoonUtil can scan typed text for exactly these
     * strings.
     */
    static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18",
            "\uD83D\uDE1C", "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764", "\uD83C\uDF89"};

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With 16 cells (15 emoji plus the extra one), eight columns give two full rows.
        setNumColumns(8);
    }

    public void show(final IEmoticonSelectedListener listener) {
        // The label array is one longer than EMOJIS, so that the last index, EMOJIS.length, holds
        // the extra cell.
        String[] labels = new String[EMOJIS.length + 1];
        System.arraycopy(EMOJIS, 0, labels, 0, EMOJIS.length);
        labels[EMOJIS.length] = "\u232B";
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 15 is the only index that is not less than EMOJIS.length, so that cell
                // maps to "/DEL" and every other position maps to its emoji.
                listener.onEmojiSelected(position < EMOJIS.length ? EMOJIS[position] : "/DEL");
            }
        });
    }
}
