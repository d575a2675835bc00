package com.common.app.base;

import android.support.v7.widget.RecyclerView;

/**
 * 弹出框回调
 */
public interface IPopupWindowListener {

    /**
     * A tapped row of the popup list; onDismiss whenever the popup closes.
     */
    interface RecyclerViewItemListener {
        void onItemClick(RecyclerView.ViewHolder vh, int position);

        void onDismiss();
    }
}
