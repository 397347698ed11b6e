/*
 * Groups one UserAccountBalanceBean, an end time string and a list of TeamBean entries, all
 * independent and null until set. The nested balance type holds several amounts and identifiers
 * with plain accessors. MemberCenterBeanBean carries an instance of this class as its data.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class MemberCenterNewBeanBean {

    private UserAccountBalanceBean userAccountBalance;
    private String endTime;
    private List<TeamBean> team;

    public String getEndTime() {
        return endTime;
    }

    public List<TeamBean> getTeam() {
        return team;
    }

    public UserAccountBalanceBean getUserAccountBalance() {
        return userAccountBalance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTeam(List<TeamBean> team) {
        this.team = team;
    }

    public void setUserAccountBalance(UserAccountBalanceBean userAccountBalance) {
        this.userAccountBalance = userAccountBalance;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class UserAccountBalanceBean {

        private int id;
        /**
         * uid and userId are two separate String identifiers beside the integer id, and nothing
         * here ties them together.
         */
        private String uid;
        /**
         * accountAmt, frozenAmt and profitAmt are doubles defaulting to 0. No method relates them,
         * so any total or available amount must be worked out by the caller.
         */
        private double accountAmt;
        private String userId;
        private double frozenAmt;
        private double profitAmt;
        /**
         * Unlike the other amounts this one is a String and must be parsed before arithmetic.
         */
        private String withdrawalAmt;

        public double getAccountAmt() {
            return accountAmt;
        }

        public double getFrozenAmt() {
            return frozenAmt;
        }

        public int getId() {
            return id;
        }

        public double getProfitAmt() {
            return profitAmt;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getWithdrawalAmt() {
            return withdrawalAmt;
        }

        public void setAccountAmt(double accountAmt) {
            this.accountAmt = accountAmt;
        }

        public void setFrozenAmt(double frozenAmt) {
            this.frozenAmt = frozenAmt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProfitAmt(double profitAmt) {
            this.profitAmt = profitAmt;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWithdrawalAmt(String withdrawalAmt) {
            this.withdrawalAmt = withdrawalAmt;
        }
    }

}
