/*
 * Ends the held RootActivity whenever the Handler delivers any message, then reports the message
 * as unhandled.
 */
package com.eldanix.rootlibrary.activity;

import android.os.Handler;
import android.os.Message;

class FinishActivityCallback implements Handler.Callback {
    RootActivity activity;

    @Override
    public boolean handleMessage(Message msg) {
        activity.finish();
        return false;
    }
}
