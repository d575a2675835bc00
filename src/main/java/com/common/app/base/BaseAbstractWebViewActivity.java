package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.webkit.WebView;

import com.common.app.R;

/**
 * Activity whose content is the view_webview layout. Subclasses load their page into mWvContent
 * in loadData.
 */
public abstract class BaseAbstractWebViewActivity<B extends ViewDataBinding> extends BaseDataBindingActivity<B> {

    protected WebView mWvContent;

    @Override
    protected int getContentViewId() {
        return R.layout.view_webview;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mWvContent = (WebView) findViewById(R.id.wv_content);
    }
}
