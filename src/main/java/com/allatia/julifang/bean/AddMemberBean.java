/*
 * Holds a result with a String code, a message and a data part made of one parameter record and a
 * list of privilege records. All of it is reached through plain getters and setters with no
 * checks. It carries its own code and msg fields instead of extending CommonResponse.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class AddMemberBean {

    private String code;
    /**
     * Null until setData is called, so callers chaining getData().getMemberParameter() must check
     * both levels.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Pairs a single parameter record with a list of privilege records. Either may be null, and
     * the list is stored as the reference given.
     */
    public static class DataBean {

        private MemberParameterBean memberParameter;
        private List<MemberPrivilegeListBean> memberPrivilegeList;

        public MemberParameterBean getMemberParameter() {
            return memberParameter;
        }

        public List<MemberPrivilegeListBean> getMemberPrivilegeList() {
            return memberPrivilegeList;
        }

        public void setMemberParameter(MemberParameterBean memberParameter) {
            this.memberParameter = memberParameter;
        }

        public void setMemberPrivilegeList(List<MemberPrivilegeListBean> memberPrivilegeList) {
            this.memberPrivilegeList = memberPrivilegeList;
        }

        public static class MemberParameterBean {

            private int id;
            private String uid;
            /**
             * price and privilegeAmt are doubles, so most decimal fractions such as 0.1 are held
             * inexactly and need rounding before display or comparison.
             */
            private double price;
            private double privilegeAmt;
            /**
             * Kept as a plain string with no validation.
             */
            private String pictureUrl;

            public int getId() {
                return id;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public double getPrice() {
                return price;
            }

            public double getPrivilegeAmt() {
                return privilegeAmt;
            }

            public String getUid() {
                return uid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPrivilegeAmt(double privilegeAmt) {
                this.privilegeAmt = privilegeAmt;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * One privilege entry. Its uid and id reuse the names from MemberParameterBean but are
         * separate fields.
         */
        public static class MemberPrivilegeListBean {

            private String content;
            private int id;
            /**
             * Typed as Object, so any stored value comes back untyped, and callers must check its
             * type before casting.
             */
            private Object privilegeId;
            /**
             * An int that reads 0 when never set.
             */
            private int src;
            private String title;
            private String uid;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public Object getPrivilegeId() {
                return privilegeId;
            }

            public int getSrc() {
                return src;
            }

            public String getTitle() {
                return title;
            }

            public String getUid() {
                return uid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrivilegeId(Object privilegeId) {
                this.privilegeId = privilegeId;
            }

            public void setSrc(int src) {
                this.src = src;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
