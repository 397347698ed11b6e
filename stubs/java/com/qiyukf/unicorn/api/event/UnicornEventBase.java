// Stands in for QiYu's UnicornEventBase (com.qiyukf.unicorn.api.event): an app handler for a chat UI event.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
