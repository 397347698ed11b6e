/*
 * A business unit whose network requests can be cancelled.
 */
package com.eldanix.rootlibrary.mvp.biz;

public interface IBaseBiz {

    /**
     * 取消网络请求
     */
    void cancelRequest();
}
