/*
 * Click listener for list rows, passing the row view, the clicked widget, the position and a which
 * value.
 */
package com.yw.zaodao.qqxs.http.interfaces;

import android.view.View;

public interface ListItemClickHelp {

    void onClick(View item, View widget, int position, int which);

}
