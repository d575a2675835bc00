// Stand-in for the UHF reader device library (com.milerio.trans), written from the app's callers.
// It reads tags from a text file instead of the serial port.
package com.milerio.trans;

import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 超高频读写器。标签来自系统属性 uhf.port 指定的文件（没有时用串口路径本身），
 * 每行一个标签：EPC[,天线[,RSSI]]。读卡期间每轮重新读文件，逐行回调，直到停止。
 */
public class UHFLib {
    /**
     * 两轮读卡之间的间隔（毫秒）
     */
    private static final long READ_INTERVAL = 50;

    private File mFile;
    private volatile boolean mOpen;
    private volatile TagCallback mCallback;
    private volatile Thread mReadThread;
    private SoundPool mSoundPool;
    private int mSoundId;

    /**
     * 打开读写器；文件不存在时返回 -1
     */
    public int Connect(String port, int baud) {
        mFile = new File(System.getProperty("uhf.port", port));
        mOpen = mFile.isFile();
        return mOpen ? 0 : -1;
    }

    public void DisConnect() {
        StopRead();
        mOpen = false;
    }

    public boolean isOpenDevice() {
        return mOpen;
    }

    public void setsoundid(int id, SoundPool soundPool) {
        mSoundId = id;
        mSoundPool = soundPool;
    }

    public void beginSound(boolean play) {
        if (play && mSoundPool != null) {
            mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void SetCallBack(TagCallback callback) {
        mCallback = callback;
    }

    /**
     * 在守护线程上循环读卡；未打开时返回 -1
     */
    public synchronized int StartRead() {
        if (!mOpen) {
            return -1;
        }
        if (mReadThread == null) {
            final File file = mFile;
            mReadThread = new Thread("UHFLib-read") {
                @Override
                public void run() {
                    while (mReadThread == this) {
                        readOnce(file);
                        try {
                            Thread.sleep(READ_INTERVAL);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            mReadThread.setDaemon(true);
            mReadThread.start();
        }
        return 0;
    }

    public synchronized void StopRead() {
        Thread thread = mReadThread;
        mReadThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * 读一轮：文件中的每个标签回调一次
     */
    private void readOnce(File file) {
        TagCallback callback = mCallback;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (Thread.currentThread() != mReadThread) {
                    break;
                }
                String[] fields = line.trim().split("\\s*,\\s*");
                if (fields[0].isEmpty() || callback == null) {
                    continue;
                }
                ReadTag tag = new ReadTag();
                tag.epcId = fields[0];
                tag.antId = fields.length > 1 ? Integer.parseInt(fields[1]) : 1;
                tag.rssi = fields.length > 2 ? Integer.parseInt(fields[2]) : 0;
                callback.tagCallback(tag);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.tagCallbackFailed(-1);
            }
        }
    }
}
