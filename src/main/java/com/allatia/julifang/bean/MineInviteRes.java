/*
 * Adds to CommonResponse a list of MineInviteBean under members, which is null rather than empty
 * until set.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class MineInviteRes extends CommonResponse {

    private List<MineInviteBean> members;

    public List<MineInviteBean> getMembers() {
        return members;
    }

    public void setMembers(List<MineInviteBean> members) {
        this.members = members;
    }
}
