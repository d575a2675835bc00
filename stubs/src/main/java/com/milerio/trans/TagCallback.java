// Stand-in for the UHF reader device library (com.milerio.trans), written from the app's callers.
package com.milerio.trans;

/**
 * 读标签回调，在读卡线程上调用
 */
public interface TagCallback {

    void tagCallback(ReadTag tag);

    int tagCallbackFailed(int reason);
}
