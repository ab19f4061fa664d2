// Stands in for the NetEase live-streaming SDK's log settings (the SDK is not on Maven Central).
package com.netease.LSMediaCapture;

public class lsLogUtil {
    public enum LogLevel {
        INFO
    }
}
