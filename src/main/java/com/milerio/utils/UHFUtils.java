/*
 * Static helpers around one shared UHFLib reader: connecting on the configured port and speed,
 * registering a scan sound, and turning 20-character EPCs into tag labels. handsetDecrypt picks
 * one of two fixed layouts depending on whether the EPC contains "AA". In both layouts, one slice
 * is read as two-digit decimal character codes. validLabelDecrypt upper-cases that result.
 */
package com.milerio.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.seltarel.idfadevice.global.UHFConst;
import com.milerio.trans.UHFLib;

import java.util.HashMap;

/**
 * Title UHFUtils.java
 * Description 超高频
 */
public class UHFUtils {
    /**
     * A single instance shared by every static helper and by MsgCallback's beep, so all callers
     * see the same connection state.
     */
    public static UHFLib rrlib = new UHFLib();


    public static int openUHF() {
        return rrlib.Connect(UHFConst.PORT, UHFConst.tty_speed);
    }

    public static void closeUHF() {
        rrlib.DisConnect();
    }

    public static boolean isOpenDevice() {
        return rrlib.isOpenDevice();
    }

    public static void initSound(Context mContext) {
        final HashMap<Integer, Integer> soundMap = new HashMap<>();
        SoundPool mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        // SoundPool.load returns a sample id at once but loads asynchronously, so the sound may
        // not play for the first reads.
        soundMap.put(1, mSoundPool.load("/etc/Scan_new.ogg", 1));//加载音频文件

        rrlib.setsoundid(soundMap.get(1), mSoundPool);
    }

    /**
     * 将20位EPC解密为标签编号，不符合格式时返回null
     */
    public static String handsetDecrypt(String EPC) {
        String temp = null;
        String ResultEpc = null;

        //手持一体机解密
        if (EPC != null && EPC.length() == 20 && EPC.contains("AA")) {
            // Pairs of decimal digits become characters, e.g. "6566" gives "AB"; a non-digit pair
            // gives null.
            String chars[] = new String[]{EPC.substring(0, 4), EPC.substring(4, 14), EPC.substring(16, 20), EPC.substring(14, 16)};

            StringBuffer sb = new StringBuffer();

            temp = chars[1];
            try {
                for (int i = 0; i < temp.length(); i += 2) {
                    String s = temp.substring(i, i + 2);
                    Character c = (char) Integer.parseInt(s);
                    sb.append(c);
                }
            } catch (NumberFormatException e) {
                // A non-numeric pair means the EPC is not in this layout, so no label is produced.
                return null;
            }
            // Example: "1234656667686900AA0001"-style input "12346566676869AA0001" gives
            // "CY1234ABCDE-0001".
            ResultEpc = "CY" + chars[0] + sb + "-" + chars[2];
        } else {
            if (EPC != null && EPC.length() == 20) {
                String chars[] = new String[]{EPC.substring(0, 8), EPC.substring(8, 9), EPC.substring(9, 15), EPC.substring(15, 20)};

                StringBuffer sb = new StringBuffer();

                temp = chars[2];
                try {
                    for (int i = 0; i < temp.length(); i += 2) {
                        String s = temp.substring(i, i + 2);
                        Character c = (char) Integer.parseInt(s);
                        sb.append(c);
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
                // Example: "12345678965666700042" gives "CY-12345678-ABC00042".
                ResultEpc = "CY-" + chars[0] + "-" + sb + chars[3];
            }
        }
        // Stays null when the EPC is null or not exactly 20 characters long.
        return ResultEpc;
    }

    /**
     * 解密标签并转为大写
     */
    public static String validLabelDecrypt(String epc) {
        epc = handsetDecrypt(epc);
        // A null result from decoding passes through unchanged, because upper-casing runs only on
        // a non-empty label.
        if (!TextUtils.isEmpty(epc)) {
            epc = epc.toUpperCase();
        }

        return epc;

    }

}
