/*
 * Receives parser messages on the Handler's thread and dispatches them by what to the matching
 * callback. A what value that matches none of the five ids is ignored.
 */
package com.common.framework.network.parser;

import android.os.Handler;
import android.os.Message;

import com.common.app.R;
import com.common.app.ui.util.LoadingDialogUtil;

public abstract class NetHandler<T extends ModelInfo> extends Handler{
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == R.id.doGetting){
			onGetting();
		}else if(msg.what == R.id.doSuccess){
			// This is an unchecked cast; obj is the model that BaseParser produced for this
			// handler's type.
			onSuccess(msg.arg1, (T)msg.obj);
		}else if(msg.what == R.id.doError){
			// A non-null obj that is not a ModelInfo would throw here; a null obj passes as null.
			onError(msg.arg1, (ModelInfo)msg.obj);
		}else if(msg.what == R.id.doDataError){
			onDataError();
		}else if(msg.what == R.id.BadOnline){
			onBadLine();
		}
	}
	
	/**
	 * By default the data-error and bad-line callbacks only close the loading dialog; subclasses
	 * that override them should do the same.
	 */
	public void onDataError(){
		LoadingDialogUtil.closeLoadingDialog();
	}
	
	public void onBadLine(){
		LoadingDialogUtil.closeLoadingDialog();
	}
	
	public abstract void onGetting();
	public abstract void onSuccess(int resId, T info);
	public abstract void onError(int resId, ErrorInfo info);
}
