/*
 * Wraps a reply listing the user's bound withdrawal accounts: a code and msg string pair plus a
 * list of DataBean entries. Only the nested DataBean extends BaseModel; the outer envelope is a
 * plain class.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class WithdrawalBindBean {

    private String code;
    private String msg;
    /**
     * May be null when unset; callers iterating it need to check first, since nothing here
     * supplies an empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One bound account, identified by id, with its name, number, nickname and status.
     */
    public static class DataBean extends BaseModel{

        private String accountName;
        private String accountNo;
        /**
         * accountType is numeric while isDefault and status are text; callers compare each in its
         * own type, and nothing here maps them to named values.
         */
        private int accountType;
        private int id;
        private String isDefault;
        private String nickName;
        private String status;
        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public int getAccountType() {
            return accountType;
        }

        public int getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStatus() {
            return status;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
