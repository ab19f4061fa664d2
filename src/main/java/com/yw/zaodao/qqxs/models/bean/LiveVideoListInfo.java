/*
 * Pairs a list of LiveVideoInfo entries with a lastIndicator string through plain accessors; both
 * stay null until their setters run, and the list is shared by reference.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

public class LiveVideoListInfo {
    private String lastIndicator;
    private List<LiveVideoInfo> liveVideoInfos;

    public List<LiveVideoInfo> getLiveVideoInfos() {
        return liveVideoInfos;
    }

    public void setLiveVideoInfos(List<LiveVideoInfo> liveVideoInfos) {
        this.liveVideoInfos = liveVideoInfos;
    }

    public String getLastIndicator() {
        return lastIndicator;
    }

    public void setLastIndicator(String lastIndicator) {
        this.lastIndicator = lastIndicator;
    }
}
