package com.allatia.julifang.common.utils;

import com.allatia.julifang.common.bean.EventNoticeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class EventBusUtil {

    /**
     * Registers once; screens that register in onResume call this again on every return.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventNoticeBean event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(EventNoticeBean event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Ends a sticky subscription: the subscriber leaves and the delivered sticky events are
     * dropped, so registering again only receives events posted after this.
     */
    public static void removeSticky(Object subscriber) {
        unregister(subscriber);
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && subscribe.sticky() && method.getParameterTypes().length == 1) {
                EventBus.getDefault().removeStickyEvent(method.getParameterTypes()[0]);
            }
        }
    }
}
