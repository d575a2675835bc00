package com.common.app.data.base;

/**
 * 缓存接口
 */
public interface ICache<T> {
    /**
     * @return false 缓存未过期，true 缓存过期需要重新加载
     */
    boolean isCacheExpired();

    T getCacheData();

    /**
     * @return false 保存失败，true 保存成功
     */
    boolean saveCacheData(T cacheData);

    boolean clearCache();
}
