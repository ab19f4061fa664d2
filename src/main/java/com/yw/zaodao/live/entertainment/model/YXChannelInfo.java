/*
 * Plain data holder for one live channel: the push address used when broadcasting, the RTMP pull
 * address used when watching, and addresses for the recorded video and a snapshot. Every field is
 * a String and stays null until its setter is called.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 云信直播频道：推流/拉流地址，以及录制回放的视频地址
 */
public class YXChannelInfo {
    /**
     * Channel id returned together with the addresses below.
     */
    private String cid;
    private String pushurl;
    private String rtmppullurl;
    private String origUrl;
    private String sdMp4Url;
    private String snapshotUrl;

    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getPushurl() { return pushurl; }
    public void setPushurl(String pushurl) { this.pushurl = pushurl; }
    public String getRtmppullurl() { return rtmppullurl; }
    public void setRtmppullurl(String rtmppullurl) { this.rtmppullurl = rtmppullurl; }
    public String getOrigUrl() { return origUrl; }
    public void setOrigUrl(String origUrl) { this.origUrl = origUrl; }
    public String getSdMp4Url() { return sdMp4Url; }
    public void setSdMp4Url(String sdMp4Url) { this.sdMp4Url = sdMp4Url; }
    public String getSnapshotUrl() { return snapshotUrl; }
    public void setSnapshotUrl(String snapshotUrl) { this.snapshotUrl = snapshotUrl; }
}
