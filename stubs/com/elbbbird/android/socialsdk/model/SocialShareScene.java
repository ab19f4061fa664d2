// Stands in for SocialSDK's share scene (not on Maven Central): what to share and to which platform (type).
package com.elbbbird.android.socialsdk.model;

import java.io.Serializable;

public class SocialShareScene implements Serializable {
    private int id;
    private int type;
    private String appName, title, desc, thumbnail, url;

    public SocialShareScene(int id, String appName, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
