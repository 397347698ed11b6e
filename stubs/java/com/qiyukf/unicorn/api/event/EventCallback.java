// Stands in for QiYu's EventCallback (com.qiyukf.unicorn.api.event): handed to an event handler; the app's
// handlers do not answer through it.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
}
