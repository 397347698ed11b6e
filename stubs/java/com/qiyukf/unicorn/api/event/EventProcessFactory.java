// Stands in for QiYu's event handler factory: the app's handler for an event type, or null to let the SDK act.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
