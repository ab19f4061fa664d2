/*
 * Contract for presenters that release their resources through a single teardown call.
 */
package com.yw.zaodao.qqxs.presenter.impl;

public interface IBasePresenter {
    void Destory();
}
