package com.allatia.julifang.common.net.manager;

/**
 * HttpManager without the request log, used for file uploads.
 */
public class NologHttpManager extends HttpManager {

    private static NologHttpManager instance;

    private NologHttpManager() {
        super(false);
    }

    public static NologHttpManager getInstance() {
        if (instance == null) {
            instance = new NologHttpManager();
        }
        return instance;
    }
}
