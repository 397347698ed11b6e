// Stands in for QiYu's ConsultSource (com.qiyukf.unicorn.api): where a chat was opened from, with its options.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public SessionLifeCycleOptions sessionLifeCycleOptions;
    public String VIPStaffAvatarUrl;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
