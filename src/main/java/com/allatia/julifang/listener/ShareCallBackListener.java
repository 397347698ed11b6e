/*
 * Callback passing a view and an untyped share type the implementer must cast.
 */
package com.allatia.julifang.listener;

import android.view.View;

public interface ShareCallBackListener {

    public void shareDateType(View v, Object shareType);
}
