/*
 * Callback passing a view and an untyped pay value the implementer must cast.
 */
package com.allatia.julifang.listener;

import android.view.View;

public interface PayListener {

    public void payInfo(View v, Object type);
}
