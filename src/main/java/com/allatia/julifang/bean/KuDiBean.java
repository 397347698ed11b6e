/*
 * Holds a returned code and message as strings, plus a list of DataBean entries, each pairing two
 * time strings with a context text.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class KuDiBean {

    /**
     * returnCode is a String, so any success check must compare text rather than a number.
     */
    private String returnCode;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Static nested, so it can be created on its own. time and ftime are separate strings, and
     * nothing keeps them in step.
     */
    public static class DataBean {

        private String time;
        private String ftime;
        private String context;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getTime() {
            return time;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
