/*
 * Stores app settings in two private SharedPreferences files: primitives and strings go to "qqxs",
 * while whole objects are Java-serialized, Base64-encoded and kept as text in "qqxs_ext". Every
 * write opens the file by name and calls commit(), so the value is written to disk before the
 * method returns. The location and login helpers at the end write fixed keys through putString and
 * putInt with the App instance as context, so callers read those values back with getString and
 * getInt.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amap.api.location.AMapLocation;
import com.igexin.sdk.PushManager;
import com.yw.zaodao.qqxs.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpUtils {
    /**
     * File behind putBoolean, putString, putInt and their getters; clearData wipes only this file.
     */
    private static final String FILE_NAME = "qqxs";
    /**
     * File behind putObject, getObject and clearKey; clearData leaves it untouched.
     */
    private static final String FILE_NAME_EXT = "qqxs_ext";

    /**
     * commit() writes synchronously and returns a success flag that is ignored here, so a failed
     * write goes unreported.
     */
    public static void putBoolean(Context context, String key, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, flag);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        boolean b = sp.getBoolean(key, defaultValue);
        return b;
    }

    public static void putString(Context context, String key, String flag) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor
                edit = sp.edit();
        edit.putString(key, flag);
        edit.commit();
    }


    /**
     * A missing key and a stored empty string both come back as "", which is why clearLogin can
     * reset tokens and userid by writing "".
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE).getString(key, "");
    }


    public static void putInt(Context context, String key, int flag) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, flag);
        edit.commit();
    }


    public static int getInt(Context context, String key, int def) {
        SharedPreferences sp =
                context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }


    /**
     * Serializes with ObjectOutputStream and Base64-encodes the bytes; the object graph must be
     * Serializable, otherwise writeObject throws an IOException and the method returns null.
     */
    private static String Object2String(Object object) {
        String string = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // Base64.DEFAULT inserts line breaks into long output; String2Object decodes with the
            // same flag, so the two methods round-trip.
            string = new String(Base64.encode(byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT));
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return string;

    }

    /**
     * 把String转换为Object对象
     */
    private static Object String2Object(String objectString) {
        // Reverses Object2String; any exception from readObject, such as an unknown class or a
        // corrupt stream, is printed and yields null.
        byte[] mobileBytes = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream objectInputStream;
        Object object = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }




    /**
     * If serialization fails the string is null, and putString with a null value removes the key,
     * so the previous object under that key is dropped.
     */
    public static void putObject(Context context, String key,
                                 Object saveObject) {

        SharedPreferences sp =
                context.getSharedPreferences(FILE_NAME_EXT, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // 保存对象先转换为String
        String string = Object2String(saveObject);
        editor.putString(key, string);
        editor.commit();

    }


    public static Object getObject(Context context, String key) {


        SharedPreferences sp =
                context.getSharedPreferences(FILE_NAME_EXT, context.MODE_PRIVATE);
        // A null default separates an absent key from a stored string; an absent key returns null
        // without running the decoder.
        String string = sp.getString(key, null);
        if (string != null) {
            return String2Object(string);
        } else {
            return null;
        }
    }

    /**
     * 清除所有数据
     */
    public static void clearData(Context context) {
        // A null context is ignored; only the "qqxs" file is cleared, so objects stored by
        // putObject remain.
        if (null != context) {
            SharedPreferences sp =
                    context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
            sp.edit().clear().commit();
        }
    }

    /**
     * Removes the key from "qqxs_ext" only; keys written by putString, putInt or putBoolean are
     * not affected.
     */
    public static void clearKey(Context context, String key) {
        SharedPreferences sp =
                context.getSharedPreferences(FILE_NAME_EXT, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).commit();
    }

    /**
     * Doubles become text by concatenation, e.g. a latitude of 30.5 is stored as "30.5"; a null
     * city, province or district reaches putString, which removes that key, so getString then
     * returns "".
     */
    public static void updateLocation(AMapLocation aMapLocation) {
        SpUtils.putString(App.getInstance(), "LOCATION_LAT", aMapLocation.getLatitude() + "");
        SpUtils.putString(App.getInstance(), "LOCATION_LON", aMapLocation.getLongitude() + "");
        SpUtils.putString(App.getInstance(), "city", aMapLocation.getCity());
        SpUtils.putString(App.getInstance(), "province", aMapLocation.getProvince());
        SpUtils.putString(App.getInstance(), "district", aMapLocation.getDistrict());
    }
    /**
     * Writes a built-in preset location into the same keys as updateLocation and also sets poi_id
     * and current_place, which neither updateLocation overload writes.
     */
    public static void setFixationLocation() {
        SpUtils.putString(App.getInstance(), "LOCATION_LAT", "31.080329");
        SpUtils.putString(App.getInstance(), "LOCATION_LON", "121.525168");
        SpUtils.putString(App.getInstance(), "city", "上海市");
        SpUtils.putString(App.getInstance(), "province", "上海市");
        SpUtils.putString(App.getInstance(), "district", "闵行区");
        SpUtils.putString(App.getInstance(), "poi_id", "B00155QGOV");
        SpUtils.putString(App.getInstance(), "current_place", "浦江智谷");
    }

    /**
     * Uses the same keys as the AMapLocation overload; te_lat + "" turns a null latitude into the
     * text "null" instead of removing the key.
     */
    public static void updateLocation(String te_lat, String te_lon, String te_city, String te_province, String te_district) {
        SpUtils.putString(App.getInstance(), "LOCATION_LAT", te_lat + "");
        SpUtils.putString(App.getInstance(), "LOCATION_LON", te_lon + "");
        SpUtils.putString(App.getInstance(), "city", te_city);
        SpUtils.putString(App.getInstance(), "province", te_province);
        SpUtils.putString(App.getInstance(), "district", te_district);
    }

    /**
     * Marks the user as logged out with empty tokens and userid and a type of -1, then switches
     * push off through PushManager after the preferences are written.
     */
    public static void clearLogin(){
        SpUtils.putString(App.getInstance(), "tokens", "");
        SpUtils.putString(App.getInstance(), "userid", "");
        SpUtils.putInt(App.getInstance(), "type", -1);
        PushManager.getInstance().turnOffPush(App.getInstance());
    }
}
