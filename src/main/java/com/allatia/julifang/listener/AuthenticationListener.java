/*
 * Callback delivering a view with an entered user name and identifier number.
 */
package com.allatia.julifang.listener;

import android.view.View;

public interface AuthenticationListener {

    public void authenticationInfo(View v, String userName, String identifierNumber);
}
