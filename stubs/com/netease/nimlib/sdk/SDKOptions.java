// Stands in for the NIM SDK's SDKOptions (served nimlib 3.2.0 cannot run under Robolectric): the in-process IM takes no options.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
