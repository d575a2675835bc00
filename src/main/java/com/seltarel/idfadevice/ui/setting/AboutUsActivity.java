/*
 * Shows the about page: a web-view screen with a back-enabled toolbar and the about_us title,
 * filled from the bundled about_us.html asset when loadData runs.
 */
package com.seltarel.idfadevice.ui.setting;

import com.common.app.base.BaseAbstractWebViewActivity;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.databinding.ViewWebviewBinding;
import com.common.app.ui.bar.ToolBarTop;
import com.seltarel.idfadevice.R;

public class AboutUsActivity extends BaseAbstractWebViewActivity<ViewWebviewBinding> {


    private ToolBarTop mToolBarTop;

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        // Casts the base class's generic top-bar binding, which matches the view_toolbar layout
        // returned above.
        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(R.string.about_us);
    }

    @Override
    protected void loadData() {
        mWvContent.loadUrl("file:///android_asset/about_us.html");
    }
}
