// Stand-in for AMap search's SuggestionCity (AMap's servers can't be reached): the stand-in search suggests no cities, so only the type is needed.
package com.amap.api.services.core;

public class SuggestionCity {
}
