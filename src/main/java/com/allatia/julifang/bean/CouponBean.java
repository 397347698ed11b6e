/*
 * Pairs an int localPic with a packageName. The only constructor takes both, so every instance
 * starts with each value set, though the setters can change them later.
 */
package com.allatia.julifang.bean;

//优惠券包兑换的参数 设置本地的图片文字
public class CouponBean {
    private int localPic;
    private String packageName;

    public CouponBean(int localPic, String packageName) {
        this.localPic = localPic;
        this.packageName = packageName;
    }

    public int getLocalPic() {
        return localPic;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setLocalPic(int localPic) {
        this.localPic = localPic;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
