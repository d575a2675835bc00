/*
 * Base for parsed responses; checkResult defaults to true unless a subclass overrides it.
 */
package com.common.framework.network.parser;

public abstract class ModelInfo extends ErrorInfo{
    public abstract ErrorInfo getErrorInfo();
    public boolean checkResult() {
        return true;
    }
}
