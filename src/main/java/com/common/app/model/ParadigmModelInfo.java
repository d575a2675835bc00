/*
 * Generic response wrapper whose payload sits in result; it counts as successful only with code
 * 200 and a non-null result.
 */
package com.common.app.model;

import com.common.framework.network.parser.ModelInfo;

public class ParadigmModelInfo <T> extends ModelInfo{
	public T result;

	@Override
	public com.common.framework.network.parser.ErrorInfo getErrorInfo() {
		return this;
	}
	
	@Override
	public boolean checkResult() {
		boolean res = false;
		// For example, code 200 with a null result fails, and so does code 500 with data present.
		if (code == 200 && result != null) {
			res = true;
		}
		return res;
	}
}
