/*
 * Holder contract: createView builds the item view, and UpdateUI fills it with the data at a
 * position.
 */
package com.yw.zaodao.qqxs.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 *  需继承的holder
 */
public interface Holder<T> {

     View createView(Context context);


     void UpdateUI(Context context, int position, T data);
}
