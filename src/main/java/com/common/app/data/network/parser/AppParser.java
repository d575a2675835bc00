/*
 * Subclass of BaseParser that adds no behavior of its own; its three constructors pass the
 * response handler, the model class to parse into, and an optional position or isMain flag
 * straight to BaseParser.
 */
package com.common.app.data.network.parser;

import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;

/**
 * 请求响应解析类
 *
 *
 */

public class AppParser<M extends ModelInfo> extends BaseParser<M> {

	public AppParser(NetHandler<M> responseHandler, Class<M> mClasses) {
		super(responseHandler, mClasses);
	}

	public AppParser(NetHandler<M> responseHandler, Class<M> mClasses, int position) {
		super(responseHandler, mClasses, position);
	}

	public AppParser(NetHandler<M> responseHandler, Class<M> mClasses, boolean isMain) {
		super(responseHandler, mClasses, isMain);
	}


}
