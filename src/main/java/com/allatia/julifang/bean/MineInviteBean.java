/*
 * Describes one invited member with an integer id, a long creation date and three strings for
 * image, nickname and mobile. MineInviteRes returns a list of these.
 */
package com.allatia.julifang.bean;

public class MineInviteBean {

    /**
     * A long that defaults to 0 when unset; nothing here fixes its unit.
     */
    private long createDate;
    private int id;
    private String headImg;
    private String nickname;
    private String mobile;

    public long getCreateDate() {
        return createDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
