/*
 * Groups a member id, a receiver id and a list of OrderCarBean entries, each set and read through
 * plain accessors.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class ChoiceBeanParams {
    private String memberId;
    /**
     * Kept as the reference the caller passed and null until set.
     */
    private List<OrderCarBean> prizeDrawForm;
    private String receiverId;

    public String getMemberId() {
        return memberId;
    }

    public List<OrderCarBean> getPrizeDrawForm() {
        return prizeDrawForm;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPrizeDrawForm(List<OrderCarBean> prizeDrawForm) {
        this.prizeDrawForm = prizeDrawForm;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
