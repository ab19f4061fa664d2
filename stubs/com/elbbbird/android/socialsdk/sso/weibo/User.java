// Stands in for SocialSDK's Weibo user (not on Maven Central); the app only names it as a type argument.
package com.elbbbird.android.socialsdk.sso.weibo;

public class User {
}
