/*
 * Envelope that BaseCache serializes to JSON: the cached result plus save time and expiry time in
 * epoch milliseconds and the app version that wrote it.
 */
package com.common.app.data.base;

/**
 * 缓存对象基类
 */

public class JsonCacheBean<T> {
    public T result;
    public long lSaveTime;//数据保存时间
    public long lExpiredTime;//数据过期时间
    public String lVersion;

    /**
     * Gives Gson a no-argument constructor to use when reading the JSON back.
     */
    public JsonCacheBean() {
    }

    public JsonCacheBean(T result, long saveTime, long lExpiredTime, String mVersion) {
        this.result = result;
        this.lSaveTime = saveTime;
        this.lExpiredTime = lExpiredTime;
        this.lVersion = mVersion;
    }


}
