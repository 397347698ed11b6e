/*
 * One banner page: its URL and the type MultipleBannerAdapter switches on, 1 for image and 2 for
 * video.
 */
package com.allatia.julifang.bean;

//多类型bean
public class BannerBean {
    public String imageUrl;
    public int viewType;//界面类型

    public BannerBean(String imageUrl, int viewType) {
        this.imageUrl = imageUrl;
        this.viewType = viewType;
    }
}
