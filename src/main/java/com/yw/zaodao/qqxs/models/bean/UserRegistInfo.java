package com.yw.zaodao.qqxs.models.bean;

/**
 * 注册返回的用户信息（与登录返回相同）
 */
public class UserRegistInfo extends UserInfo {
}
