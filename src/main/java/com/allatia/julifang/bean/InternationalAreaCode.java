/*
 * Wraps a list of AreaCode entries. Each entry pairs a country with a code, a display form of that
 * code and an expected phone length.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class InternationalAreaCode {

    private List<AreaCode> data;

    public List<AreaCode> getData() {
        return data;
    }

    public void setData(List<AreaCode> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer InternationalAreaCode instance.
     */
    public static class AreaCode {

        private String code;
        private String country;
        /**
         * An int that defaults to 0 when absent; nothing here checks a phone number against it.
         */
        private int phoneLength;
        private String showCode;

        public String getCode() {
            return code;
        }

        public String getCountry() {
            return country;
        }

        public int getPhoneLength() {
            return phoneLength;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setPhoneLength(int phoneLength) {
            this.phoneLength = phoneLength;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }
    }
}
