/*
 * Stores small values in a private SharedPreferences file, each serialized to a JSON string by one
 * shared Gson, and reads them back by deserializing to a requested class. Typed accessors for a
 * user id, a first-login-to-wall flag and a phone id sit on top of the generic put and get.
 */
package com.selralia.sdk.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppMapTool {
    private Context context;
    private SharedPreferences sharedPreferences;
    private final static String DBName_SPXML = "RokeData";
    private static AppMapTool ourInstance = null;
    private static Gson mgson = new Gson();

    /**
     * Builds a new instance on every call and replaces the static reference, so each caller gets
     * an object bound to the context it passes.
     */
    public static AppMapTool getInstance(Context context) {
        ourInstance = new AppMapTool(context);
        ourInstance.initContext(context);
        return ourInstance;
    }

    private AppMapTool(Context context) {
        initContext(context);
    }

    /**
     * @param context 上下文对象
     */
    private void initContext(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(DBName_SPXML, Context.MODE_PRIVATE);
        if (mgson == null) {
            mgson = new Gson();
        }
    }

    /**
     * @return String
     */
    public synchronized String getUserId() {
        return (String) getObject("userid", String.class);
    }

    public synchronized boolean isFirstLoginWall() {
        // The flag is stored as the JSON of the string true or false; a missing key reads back as
        // null, so the default is false.
        return "true".equals((String) getObject("isFirstLoginWall", String.class));
    }

    public synchronized void putFirstLoginWall(boolean isFirst) {
        putOutObject("isFirstLoginWall", "" + isFirst);
    }

    /**
     * @param putkey 键值
     * @param object 需要存储的对象（也可以是其他已经的数据类型）
     */
    public synchronized void putOutObject(String putkey, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(putkey, mgson.toJson(object));
        // apply updates the in-memory preferences at once and queues the disk write, so the method
        // returns before the value is persisted.
        editor.apply();
    }


    /**
     * 内存存入
     *
     * @param putkey 键值
     * @param object 需要存储的对象（也可以是其他已经的数据类型）
     */
    private synchronized void putObject(String putkey, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(putkey, mgson.toJson(object));
        editor.apply();
    }

    /**
     * @param <T> 返回值泛型
     * @return 需要存储的对象（也可以是其他已经的数据类型）
     */
    public synchronized <T> Object getObject(String getKey, Class<T> type) {
        // A missing key yields the empty string, which Gson turns into null; malformed JSON is
        // caught and also ends as null.
        String objstr = sharedPreferences.getString(getKey, "");
        T mrest = null;
        try {
            mrest = mgson.fromJson(objstr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mrest;
    }

    /**
     * @return 读取登录唯一id
     */
    public String getPhoneUUID() {
        return (String) getObject("userphoneid", String.class);
    }

    /**
     * @param Phoneid 存储登录唯一id
     */
    public void putPhoneUUID(String Phoneid) {
        putObject("userphoneid", Phoneid);
    }

}
