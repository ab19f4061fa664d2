/*
 * Listener that delivers a list of OrderInfoDetail on success, or a parameterless error signal.
 */
package com.yw.zaodao.qqxs.http.interfaces;

import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;

import java.util.List;

public interface ListHttpCallBack {

    public void success(List<OrderInfoDetail> list);

    public void error();

}
