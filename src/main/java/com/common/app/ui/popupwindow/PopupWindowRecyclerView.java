package com.common.app.ui.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.IPopupWindowListener;
import com.common.app.databinding.PopupWindowRecyclerViewBinding;

/**
 * Drop-down list under an anchor view. A tapped row is reported to the listener and closes the
 * popup; every close is reported through onDismiss.
 */
public class PopupWindowRecyclerView extends PopupWindow {

    public PopupWindowRecyclerView(Activity activity, BaseRecyclerAdapter adapter,
                                   final IPopupWindowListener.RecyclerViewItemListener listener) {
        super(activity);
        PopupWindowRecyclerViewBinding binding = PopupWindowRecyclerViewBinding.inflate(LayoutInflater.from(activity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                listener.onItemClick(vh, position);
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        setContentView(binding.getRoot());
        // A background is needed for outside touches to close the popup on old platforms.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Shows the list under the anchor, as wide as the anchor.
     */
    public void show(View anchor) {
        setWidth(anchor.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
