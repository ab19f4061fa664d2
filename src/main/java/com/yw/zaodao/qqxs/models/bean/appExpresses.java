/*
 * Holds one courier company's numeric id, code and display name, with plain getters and setters.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 快递公司
 */
public class appExpresses {
    private Integer expressid;
    /**
     * The company is identified in two forms: a string code next to the numeric expressid.
     */
    private String expresscode;
    private String expressname;

    public Integer getExpressid() { return expressid; }
    public void setExpressid(Integer expressid) { this.expressid = expressid; }
    public String getExpresscode() { return expresscode; }
    public void setExpresscode(String expresscode) { this.expresscode = expresscode; }
    public String getExpressname() { return expressname; }
    public void setExpressname(String expressname) { this.expressname = expressname; }
}
