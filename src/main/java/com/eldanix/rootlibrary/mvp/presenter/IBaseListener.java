/*
 * An empty interface that declares no callbacks.
 */
package com.eldanix.rootlibrary.mvp.presenter;

public interface IBaseListener {
}
