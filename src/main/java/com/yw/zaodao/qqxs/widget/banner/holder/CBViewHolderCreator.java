/*
 * Factory with one method, createHolder, that returns a value of the type parameter.
 */
package com.yw.zaodao.qqxs.widget.banner.holder;

public interface CBViewHolderCreator<Holder> {

    public Holder createHolder();
}
