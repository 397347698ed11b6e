package com.allatia.julifang.bean;

import java.util.Map;

/**
 * The Alipay pay result map; resultStatus "9000" is paid, "6001" cancelled.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
