/*
 * Checks the shared rules the screens rely on, run inside the Robolectric app. They cover label
 * decoding by UHFUtils, version comparison, and the daily and per-version expiry of the file
 * cache. They also cover how AppParser routes a reply body or an HTTP status to a NetHandler
 * callback, and how ErrorInfo codes either broadcast a session-invalid action or show a toast. The
 * parser helpers idle the main looper before reading the result, so callbacks posted there have
 * run.
 */
package com.seltarel.idfadevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.app.base.BaseApplication;
import com.common.app.data.base.JsonCacheBean;
import com.common.app.data.network.parser.AppParser;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.StringUtil;
import com.milerio.utils.UHFUtils;
import com.seltarel.idfadevice.bean.ComponentInfoBean;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.model.ResultStateInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: label decoding, version order, cache expiry, reply parsing and
 * error codes.
 */
public class RulesTest extends JobTestBase {

    @Test
    public void decodesBothLabelFormsAndNothingElse() {
        assertEquals("CY0001ABCDE-0001", UHFUtils.handsetDecrypt("00016566676869AA0001"));
        assertEquals("CY-12345678-ABC00001", UHFUtils.handsetDecrypt("12345678065666700001"));
        // validLabelDecrypt accepts lower-case input and gives the label in upper case.
        assertEquals("CY-ABCDEF12-ABCXYZ9Z", UHFUtils.validLabelDecrypt("abcdef120656667xyz9z"));
        // One character short of the 20-character EPCs above, so no label comes back.
        assertNull(UHFUtils.handsetDecrypt("00016566676869AA000"));
        // Malformed EPCs give null, and so does null input, without throwing.
        assertNull(UHFUtils.validLabelDecrypt("0001AB66676869AA0001"));
        assertNull(UHFUtils.validLabelDecrypt("ABCDEF12ABCDEF123456"));
        assertNull(UHFUtils.validLabelDecrypt(null));
    }

    @Test
    public void comparesVersionsNumberByNumber() {
        // Parts compare as numbers, not text: 11 > 9, so 2.0.9 is older than 2.0.11, while 2.1.0
        // is newer than 2.0.11 from the second part on.
        assertTrue(StringUtil.compareVersion("2.1.0", "2.0.11") > 0);
        assertTrue(StringUtil.compareVersion("2.0.9", "2.0.11") < 0);
        assertEquals(0, StringUtil.compareVersion("2.0.11", "2.0.11"));
    }

    @Test
    public void fileCacheExpiresOnANewDayOrVersion() {
        ComponentCacheManager cache = ComponentCacheManager.getInstance();
        long now = System.currentTimeMillis();
        String version = BaseApplication.VERSION_NAME;
        // Fresh only when saved today under the running VERSION_NAME. A day-old time, another
        // version, time 0 or a null bean each count as expired, and expires stays 0 throughout.
        assertFalse(cache.checkFileCacheExpiredByNaturalDay(bean(now, 0, version)));
        assertTrue(cache.checkFileCacheExpiredByNaturalDay(bean(now - 86400000L, 0, version)));
        assertTrue(cache.checkFileCacheExpiredByNaturalDay(bean(now, 0, "1.0.0")));
        assertTrue(cache.checkFileCacheExpiredByNaturalDay(bean(0, 0, version)));
        assertTrue(cache.checkFileCacheExpiredByNaturalDay(null));
    }

    private static JsonCacheBean<List<ComponentInfoBean>> bean(long saved, long expires, String version) {
        return new JsonCacheBean<List<ComponentInfoBean>>(new ArrayList<ComponentInfoBean>(), saved, expires, version);
    }

    /** Records which of its callbacks a reply reached. */
    public static class Recorder extends NetHandler<ResultStateInfo> {
        /**
         * Empty until a callback runs. Each callback overwrites it, so it holds the last one
         * reached, and onError adds the ErrorInfo code.
         */
        String reached = "";

        @Override
        public void onGetting() {
            reached = "getting";
        }

        @Override
        public void onSuccess(int resId, ResultStateInfo info) {
            reached = "success";
        }

        @Override
        public void onError(int resId, ErrorInfo info) {
            reached = "error " + info.code;
        }

        @Override
        public void onDataError() {
            reached = "dataError";
        }

        @Override
        public void onBadLine() {
            reached = "badLine";
        }
    }

    /**
     * parseResponse takes the raw reply body, and the idle lets callbacks posted to the main
     * looper run before reached is read.
     */
    private static String parse(String reply) {
        Recorder handler = new Recorder();
        new AppParser<>(handler, ResultStateInfo.class).parseResponse(reply);
        idle();
        return handler.reached;
    }

    /**
     * parseErrorResponse takes an HTTP status; the background flag true keeps it silent, as the
     * last check shows no toast.
     */
    private static String status(int code, boolean background) {
        Recorder handler = new Recorder();
        new AppParser<>(handler, ResultStateInfo.class, background).parseErrorResponse(code);
        idle();
        return handler.reached;
    }

    @Test
    public void parserSortsRepliesByContentAndStatus() {
        // Body routing: code 200 reaches success, and any other code reaches onError with that
        // code. An empty body reaches onError with code 0, and a body that fails to parse reaches
        // dataError.
        assertEquals("success", parse("{\"code\":200,\"result\":{\"state\":true}}"));
        assertEquals("error 400", parse("{\"code\":400,\"msg\":\"上传文件无效\"}"));
        assertEquals("error 0", parse(""));
        assertEquals("dataError", parse("{code:"));

        // Status routing: 200 without a usable body is a data error, while 500, 404 and 0 each
        // reach badLine with their own toast.
        assertEquals("dataError", status(200, false));
        assertEquals(string(R.string.data_error), ShadowToast.getTextOfLatestToast());
        assertEquals("badLine", status(500, false));
        assertEquals(string(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals("badLine", status(404, false));
        assertEquals(string(R.string.request_url_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("badLine", status(0, false));
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The toast record is reset, so the null check shows that the background parse itself
        // showed nothing.
        ShadowToast.reset();
        assertEquals("badLine", status(500, true));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorCodesBroadcastOrToast() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> actions = new ArrayList<>();
        IntentFilter filter = new IntentFilter(GlobalBroadcastActionName.USER_SESSION_INVALID);
        // A receiver on the app's local broadcast manager collects every action it gets for
        // USER_SESSION_INVALID.
        BaseApplication.getInstance().getLocalBroadcastManager().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, filter);

        // Code 111 leads to exactly one session-invalid broadcast, and the idle delivers it.
        error(111, null).processErrorCode(app);
        idle();
        assertEquals(Collections.singletonList(GlobalBroadcastActionName.USER_SESSION_INVALID), actions);

        // Code 500 with an empty message shows the commontips toast.
        error(500, "").processErrorCode(app);
        assertEquals(string(R.string.commontips), ShadowToast.getTextOfLatestToast());
    }

    private static ErrorInfo error(int code, String msg) {
        ErrorInfo info = new ErrorInfo();
        info.code = code;
        info.msg = msg;
        return info;
    }
}
