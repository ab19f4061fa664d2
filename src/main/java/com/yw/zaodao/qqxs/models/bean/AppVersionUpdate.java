/*
 * Holds update data: the package download URL and the version code, which is boxed and stays null
 * until set.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 版本更新信息
 */
public class AppVersionUpdate {
    private String url;          // 安装包下载地址
    private Integer versioncode;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Integer getVersioncode() { return versioncode; }
    public void setVersioncode(Integer versioncode) { this.versioncode = versioncode; }
}
