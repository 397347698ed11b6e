// Stands in for QiYu's EventCallback (com.qiyukf.unicorn.api.event): handed to an event handler, which answers
// through it how it dealt with the event (names spelled as the SDK's callers spell them).
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);

    void onPorcessEventError();

    void onInterceptEvent();

    void onNotPorcessEvent();
}
