// Stand-in for AMap route search's WalkRouteResult (AMap's servers can't be reached): the callers only override the callback that takes it.
package com.amap.api.services.route;

public class WalkRouteResult {
}
