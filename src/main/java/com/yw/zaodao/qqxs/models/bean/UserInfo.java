/*
 * Carries the user id, session token, phone number and an extra parameter returned by login or
 * registration. UserRegistInfo reuses every field by extending this class.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 登录/注册返回的用户信息；云信 token 由客户端用 phone 和 yxparameter 拼出
 */
public class UserInfo {
    private String userid;
    private String tokens;
    private String yxparameter;
    private String phone;
    /**
     * Being a boxed Boolean, this is null when the response leaves it out, and testing it directly
     * in a condition then throws a NullPointerException.
     */
    private Boolean registerUser;  // 第三方登录时是否已注册

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getTokens() { return tokens; }
    public void setTokens(String tokens) { this.tokens = tokens; }
    public String getYxparameter() { return yxparameter; }
    public void setYxparameter(String yxparameter) { this.yxparameter = yxparameter; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Boolean getRegisterUser() { return registerUser; }
    public void setRegisterUser(Boolean registerUser) { this.registerUser = registerUser; }
}
