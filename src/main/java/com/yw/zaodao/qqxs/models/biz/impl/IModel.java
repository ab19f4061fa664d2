package com.yw.zaodao.qqxs.models.biz.impl;

/**
 * Model 的基础接口
 */

public interface IModel {
    /**
     * 销毁所有的单例模式
     *
     * @param obj
     */
    void onDestroy(Object obj);
}
