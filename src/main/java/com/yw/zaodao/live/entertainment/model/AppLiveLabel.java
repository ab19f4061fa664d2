/*
 * Holds one label name with its getter and setter.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 直播标签
 */
public class AppLiveLabel {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
