// Stands in for QiYu's SDK event settings: where the app's event handlers come from.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
