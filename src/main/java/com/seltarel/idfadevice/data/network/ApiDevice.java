/*
 * Uploads files to the server as multipart requests and reports the parsed ResultStateInfo to the
 * caller's handler. The stream variant builds AjaxParams and calls the inherited uploadFile with a
 * URI from ApiParams. The four path variants build a list of multipart Parts seeded through
 * getPublicParams, append the file as the newfile part, and send it with VolleyNetwork.uploadFile
 * to a fixed endpoint. Those four differ only in that endpoint. As in the other API classes,
 * connectivity is checked first, and an offline call only shows a toast.
 */
package com.seltarel.idfadevice.data.network;

import android.content.Context;

import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.Part;
import com.common.app.data.network.ApiParams;
import com.common.app.data.network.ApiRequest;
import com.common.app.data.network.parser.AppParser;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.network.volley.AjaxParams;
import com.common.framework.network.volley.VolleyNetwork;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.model.ResultStateInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class ApiDevice extends ApiRequest {
    /**
     * Created when the class is initialised; getInstance hands back this shared object.
     */
    private static ApiDevice instance = new ApiDevice();

    public static ApiDevice getInstance() {
        if (instance == null) {
            instance = new ApiDevice();
        }
        return instance;
    }

    /**
     * A null stream still sends the request, just without the newfile entry; this path adds no
     * public params.
     */
    public void uploadFile(Context context, NetHandler<ResultStateInfo> handler, InputStream fileStream) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            AjaxParams params = new AjaxParams();
            if (fileStream != null) {
                // The stream part gets an empty name argument and a multipart/form-data content
                // type.
                params.put("newfile", fileStream, "", "multipart/form-data;");
            }
            BaseParser ysParser = new AppParser<>(handler, ResultStateInfo.class);
            uploadFile(ApiParams.URI_UPLOAD, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Overload resolution picks this multipart route when a String path is passed instead of an
     * InputStream.
     */
    public void uploadFile(Context context, NetHandler<ResultStateInfo> handler, String filePath) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            ArrayList<Part> partList = new ArrayList<>();
            try {
                getPublicParams(partList);
                // FilePart opens the file by path, and a missing file raises FileNotFoundException
                // here. The exception is only printed, and the upload below still runs with
                // whatever parts were added before it.
                partList.add(new FilePart("newfile", new File(filePath)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BaseParser ysParser = new AppParser<>(handler, ResultStateInfo.class);
            // The endpoint is a literal here, not an ApiParams constant, so it has to be edited in
            // place. The same holds for the three methods below.
            VolleyNetwork.uploadFile("https://www.app-server.example/app-web/android/intf/saveIdentityCheck", partList, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Same steps as the path upload above, posting to the saveFixDevice endpoint.
     */
    public void uploadRepairFile(Context context, NetHandler<ResultStateInfo> handler, String filePath) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            ArrayList<Part> partList = new ArrayList<>();
            try {
                getPublicParams(partList);
                partList.add(new FilePart("newfile", new File(filePath)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BaseParser ysParser = new AppParser<>(handler, ResultStateInfo.class);
            VolleyNetwork.uploadFile("https://www.app-server.example/app-web/android/intf/saveFixDevice", partList, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Same steps again; only the target changes, to the saveInventoryRead endpoint.
     */
    public void uploadCheckFile(Context context, NetHandler<ResultStateInfo> handler, String filePath) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            ArrayList<Part> partList = new ArrayList<>();
            try {
                getPublicParams(partList);
                partList.add(new FilePart("newfile", new File(filePath)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BaseParser ysParser = new AppParser<>(handler, ResultStateInfo.class);
            VolleyNetwork.uploadFile("https://www.app-server.example/app-web/android/intf/saveInventoryRead", partList, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Same steps again, posting to the saveDeviceRead endpoint.
     */
    public void uploadReadFile(Context context, NetHandler<ResultStateInfo> handler, String filePath) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            ArrayList<Part> partList = new ArrayList<>();
            try {
                getPublicParams(partList);
                partList.add(new FilePart("newfile", new File(filePath)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BaseParser ysParser = new AppParser<>(handler, ResultStateInfo.class);
            VolleyNetwork.uploadFile("https://www.app-server.example/app-web/android/intf/saveDeviceRead", partList, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
