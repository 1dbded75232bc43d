/*
 * Wraps one private SharedPreferences file named by DALLEFEN_SP, with typed getters and setters
 * for a user id, the last server type, per-tag lock counts and lock times, per-tag login history
 * and a cached seek value. Callers reach it through getInstance, which builds it from
 * Utils.getApp(). Every call reopens the file through getSharePreferences, and every write uses
 * apply(), so the write is queued rather than committed before the method returns.
 */
package com.cydaren.monitor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallefen.api.cons.ServerType;

import org.norletia.common.util.util.Utils;

public class SharePreferencesUtil {
    private static SharePreferencesUtil mSharePreferencesUtil = null;
    private Context mContext;
    private static final String DALLEFEN_SP = "sp_dallefen";
    /**
     * In-memory copy of the stored seek value. Null means it has not been read yet, so
     * getYunKongSeek loads it once and later reads skip the file.
     */
    private static Integer yunKongSeek;
    public SharePreferencesUtil(Context appCtx) {
        mContext =  appCtx;
    }

    /**
     * Creates the object from Utils.getApp() while the field is null and returns the stored one
     * after that.
     */
    public static  SharePreferencesUtil  getInstance(){
        if (mSharePreferencesUtil == null){
            synchronized(SharePreferencesUtil.class){
                mSharePreferencesUtil = new SharePreferencesUtil(Utils.getApp());
            }
        }
        return  mSharePreferencesUtil;
    }

    public SharedPreferences getSharePreferences(){
        return mContext.getSharedPreferences(DALLEFEN_SP,
                Context.MODE_PRIVATE);
    }
    public void setBoolean(String  name, boolean result) {
        getSharePreferences().edit().putBoolean(name,result).apply();
    }

    public void setUserId( Long userId) {
        getSharePreferences().edit().putLong("user_id",userId).apply();
    }
    public Long getUserId() {
        // Returns 0 when no id has been stored.
        return getSharePreferences().getLong("user_id",0L);
    }

    public boolean getBoolean(String  tag){
        return getSharePreferences().getBoolean(tag,false);
    }
    public void setLastServerType(ServerType currentServerType) {
        getSharePreferences().edit().putInt("lastLoginType",currentServerType.getIndex()).apply();
    }
    public ServerType getLastServerType() {
        // The type is stored as its index, with 0 used when nothing was saved, and
        // ServerType.indexOf turns that index back into a type.
        int indexType = getSharePreferences().getInt("lastLoginType",0);
        return ServerType.indexOf(indexType);
    }
    public int getLockCount(String tag) {
        return getSharePreferences().getInt(tag,0);
    }

    public void setLockCount(String tag, int count) {
        getSharePreferences().edit().putInt(tag,count).apply();
    }
    public void setLockTime(String username, long currentTimeMillis) {
        // The username itself is the key, so lock times share the file's key space with the other
        // entries. getLockTime returns 0 when none is stored.
        getSharePreferences().edit().putLong(username,currentTimeMillis).apply();
    }
    public long getLockTime(String username){
        return getSharePreferences().getLong(username,0L);
    }

    public void removeLockTime(String username) {
        getSharePreferences().edit().remove(username).apply();
    }
    public void saveLoginList(String  tag,String loginHistory) {
        // The loginHistory_ prefix keeps these keys apart from the lock keys, and getLoginList
        // returns an empty string when none is saved.
        getSharePreferences().edit().putString( "loginHistory_"+tag,loginHistory).apply();
    }
    public String getLoginList(String tag) {
        return getSharePreferences().getString("loginHistory_"+tag,"");
    }

    public void seyYunKongSeek(int progress) {
        // Updates the cache as well as the file, so getYunKongSeek sees the new value at once,
        // before apply() has written it.
        yunKongSeek = progress;
        getSharePreferences().edit().putInt("YunKongSeek",progress).apply();
    }

    public int getYunKongSeek() {
        if (yunKongSeek == null){
            yunKongSeek =  getSharePreferences().getInt("YunKongSeek",2);
        }
        // A stored 0 is reported as 1. For example, after seyYunKongSeek(0), reads return 1 while
        // the file keeps 0.
        if (yunKongSeek ==0){
            return 1;
        }
        return yunKongSeek;
    }
}
