/*
 * Holds one account record: ids, a parent id, balance and points, contact and profile strings,
 * dates kept as Strings, credential strings and several boolean flags. All of these sit behind
 * plain getters and setters with no checks or derived values. Nothing links the fields, so
 * changing a flag, for example, leaves the dates and amounts as they were.
 */
package com.allatia.julifang.bean;

public class TeamBean {

    /**
     * balance and point are ints while consumptionAmt is a String, so combining them needs parsing
     * first.
     */
    private int balance;
    private String blackCard;
    private String consumptionAmt;
    /**
     * createDate, loginDate, memberEndTime and modifyDate are Strings, not the long dates of
     * ProductParametersBean. Comparing or ordering them needs parsing by the caller.
     */
    private String createDate;
    private String headImg;
    private int id;
    private boolean isIdentity;
    private boolean isLock;
    /**
     * isOpenMerchant and the openMerchant field below are two separate fields with their own
     * accessors: isIsOpenMerchant/setIsOpenMerchant and isOpenMerchant/setOpenMerchant. Setting
     * one never changes the other, so callers must read the one that was filled.
     */
    private boolean isOpenMerchant;
    private boolean isPhone;
    private String loginDate;
    private String loginToken;
    private String memberEndTime;
    private String mobile;
    private String modifyDate;
    private String nickname;
    private boolean openMerchant;
    /**
     * Defaults to 0 when never set, so 0 reads the same as a missing value.
     */
    private int parentId;
    private String password;
    private int point;
    private String username;

    public int getBalance() {
        return balance;
    }

    public String getBlackCard() {
        return blackCard;
    }

    public String getConsumptionAmt() {
        return consumptionAmt;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getNickname() {
        return nickname;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPassword() {
        return password;
    }

    public int getPoint() {
        return point;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Boolean getters for fields named is... take the form isIsX. This gives JavaBeans property
     * names that keep the is prefix, such as isLock.
     */
    public boolean isIsIdentity() {
        return isIdentity;
    }

    public boolean isIsLock() {
        return isLock;
    }

    public boolean isIsOpenMerchant() {
        return isOpenMerchant;
    }

    public boolean isIsPhone() {
        return isPhone;
    }

    public boolean isOpenMerchant() {
        return openMerchant;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBlackCard(String blackCard) {
        this.blackCard = blackCard;
    }

    public void setConsumptionAmt(String consumptionAmt) {
        this.consumptionAmt = consumptionAmt;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsIdentity(boolean identity) {
        isIdentity = identity;
    }

    public void setIsLock(boolean lock) {
        isLock = lock;
    }

    public void setIsOpenMerchant(boolean openMerchant) {
        isOpenMerchant = openMerchant;
    }

    public void setIsPhone(boolean phone) {
        isPhone = phone;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenMerchant(boolean openMerchant) {
        this.openMerchant = openMerchant;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
