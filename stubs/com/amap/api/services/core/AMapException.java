// Stand-in for AMap search's AMapException (AMap's servers can't be reached, so search is a stand-in).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) { super(message); }
}
