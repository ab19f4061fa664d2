/*
 * Carries loosely typed values between classes in numbered public slots: Str1 to Str7 and StrName,
 * intId1 to intId5, one long, one boolean, two doubles and an Object. Each constructor fills the
 * slots its argument list names, and the getters and setters read and write the same public
 * fields, so field access and accessors are interchangeable. Slots left unset keep Java defaults
 * (null, 0, false), except the two doubles, which start at -1.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 通用JavaBean，用来类之间传递参数
 *
 */

public class CommonBean<T> {

    /**
     * A static constant shared by every instance and also returned by getSUCCESS.
     */
    public static final int SUCCESS = 0x65;
    // 通用字符串
    public String StrName;
    public String Str1;
    public String Str2;
    public String Str3;
    public String Str4;
    public String Str5;
    public String Str6;
    public String Str7;
    // 通用int值
    public int intId1;
    public int intId2;
    public int intId3;
    public int intId4;
    public int intId5;
    // 通用long值
    public long longId1;
    // 通用boolean类型
    public boolean aBoolean1;
    public Object object;
    /**
     * No constructor sets the doubles, so both read -1 until setaDouble1 or setaDouble2 runs.
     */
    public double aDouble1 = -1;
    public double aDouble2 = -1;

    public CommonBean() {
    }

    public CommonBean(String str1) {
        Str1 = str1;
    }

    public CommonBean(String str1, int intId1) {
        Str1 = str1;
        this.intId1 = intId1;
    }

    public CommonBean(String str1, int intId1, int intId2) {
        Str1 = str1;
        this.intId1 = intId1;
        this.intId2 = intId2;
    }

    /**
     * Fills the same two fields as CommonBean(String, int); only the argument order differs, which
     * lets both call shapes compile.
     */
    public CommonBean(int intId1, String str1) {
        this.intId1 = intId1;
        Str1 = str1;
    }

    public CommonBean(int intId1, int intId2) {
        this.intId1 = intId1;
        this.intId2 = intId2;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public CommonBean(Boolean aBoolean1) {
        this.aBoolean1 = aBoolean1;
    }

    /**
     * Same unboxing as the one-argument Boolean constructor: a null second argument throws
     * NullPointerException.
     */
    public CommonBean(String str1, Boolean aBoolean1) {
        Str1 = str1;
        this.aBoolean1 = aBoolean1;
    }

    /**
     * Two int arguments pick CommonBean(int, int) instead, so a long is needed here, for example
     * new CommonBean(5L, 2) sets longId1 to 5 and intId1 to 2.
     */
    public CommonBean(long longId1, int intId1) {
        this.intId1 = intId1;
        this.longId1 = longId1;
    }

    public CommonBean(String str1, String str2) {
        Str1 = str1;
        Str2 = str2;
    }

    public CommonBean(int intId1, int intId2, int intId3) {
        this.intId1 = intId1;
        this.intId2 = intId2;
        this.intId3 = intId3;
    }

    public CommonBean(String str1, String str2, int intId1) {
        this.intId1 = intId1;
        Str1 = str1;
        Str2 = str2;
    }

    public CommonBean(int intId1, int intId2, String str1) {
        this.intId1 = intId1;
        this.intId2 = intId2;
        Str1 = str1;
    }

    public CommonBean(int intId1, int intId2, int intId3, int intId4) {
        this.intId1 = intId1;
        this.intId2 = intId2;
        this.intId3 = intId3;
        this.intId4 = intId4;
    }

    public CommonBean(String str1, String str2, String str3) {
        Str1 = str1;
        Str2 = str2;
        Str3 = str3;
    }

    /**
     * The trailing int goes to intId1, for example ("a","b","c","d",3) fills Str1 to Str4 and sets
     * intId1 to 3.
     */
    public CommonBean(String str1, String str2, String str3, String str4, int id1) {
        Str1 = str1;
        Str2 = str2;
        Str3 = str3;
        Str4 = str4;
        intId1 = id1;
    }

    public CommonBean(String str1, String str2, String str3, String str4) {
        Str1 = str1;
        Str2 = str2;
        Str3 = str3;
        Str4 = str4;
    }

    public CommonBean(String str1, String str2, String str3, String str4, String str5) {
        Str1 = str1;
        Str2 = str2;
        Str3 = str3;
        Str4 = str4;
        Str5 = str5;
    }

    public CommonBean(String str1, String str2, String str3, String str4, String str5, String str6) {
        Str1 = str1;
        Str2 = str2;
        Str3 = str3;
        Str4 = str4;
        Str5 = str5;
        Str6 = str6;
    }

    public double getaDouble1() {
        return aDouble1;
    }

    public int getIntId5() {
        return intId5;
    }

    public void setIntId5(int intId5) {
        this.intId5 = intId5;
    }

    public void setaDouble1(double aDouble1) {
        this.aDouble1 = aDouble1;
    }

    public double getaDouble2() {
        return aDouble2;
    }

    public void setaDouble2(double aDouble2) {
        this.aDouble2 = aDouble2;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public static int getSUCCESS() {
        return CommonBean.SUCCESS;
    }

    /**
     * Both isaBoolean1 and getaBoolean1 read the same field; this one returns the primitive, the
     * other a boxed copy.
     */
    public boolean isaBoolean1() {
        return aBoolean1;
    }

    public void setaBoolean1(boolean aBoolean1) {
        this.aBoolean1 = aBoolean1;
    }

    public Boolean getaBoolean1() {
        return aBoolean1;
    }

    /**
     * A boolean argument resolves to the overload above; this one unboxes, so passing null throws
     * NullPointerException.
     */
    public void setaBoolean1(Boolean aBoolean1) {
        this.aBoolean1 = aBoolean1;
    }

    public String getStr5() {
        return Str5;
    }

    public void setStr5(String str5) {
        Str5 = str5;
    }

    public String getStr6() {
        return Str6;
    }

    public void setStr6(String str6) {
        Str6 = str6;
    }

    public String getStr1() {
        return Str1;
    }

    public void setStr1(String str1) {
        Str1 = str1;
    }

    public String getStrName() {
        return StrName;
    }

    public void setStrName(String strName) {
        StrName = strName;
    }

    public int getIntId1() {
        return intId1;
    }

    public void setIntId1(int intId1) {
        this.intId1 = intId1;
    }

    public int getIntId2() {
        return intId2;
    }

    public void setIntId2(int intId2) {
        this.intId2 = intId2;
    }

    public int getIntId3() {
        return intId3;
    }

    public void setIntId3(int intId3) {
        this.intId3 = intId3;
    }

    public String getStr2() {
        return Str2;
    }

    public void setStr2(String str2) {
        Str2 = str2;
    }

    public String getStr3() {
        return Str3;
    }

    public void setStr3(String str3) {
        Str3 = str3;
    }

    public String getStr4() {
        return Str4;
    }

    public void setStr4(String str4) {
        Str4 = str4;
    }

    public int getIntId4() {
        return intId4;
    }

    public void setIntId4(int intId4) {
        this.intId4 = intId4;
    }
}
