/*
 * Returns one id per installation: the static cache after the first call, otherwise the
 * INSTALLATION file, otherwise a new UUID that is written to it. synchronized stops concurrent
 * first calls from making two ids.
 */
package com.common.framework.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 安装标识：首次调用时生成随机UUID并保存在应用文件目录，之后读回同一个值
 */
public class Installation {
    private static final String FILE_NAME = "INSTALLATION";
    private static String sUuid;

    public static synchronized String getUuid(Context context) {
        if (sUuid == null) {
            // A missing file reads as "", which leads to a new id; trim drops stray whitespace.
            String uuid = FileUtils.readFileData(context, FILE_NAME).trim();
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                FileUtils.writeFileData(context, FILE_NAME, uuid);
            }
            sUuid = uuid;
        }
        return sUuid;
    }
}
