/*
 * Selection callbacks for the emoticon panel. EmoticonPickerView calls only onEmojiSelected,
 * passing either an emoji or "/DEL".
 */
package com.yw.zaodao.live.im.session.emoji;

public interface IEmoticonSelectedListener {

    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
