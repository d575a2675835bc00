/*
 * Abstract list adapter whose rows use the adapter_simple_list_item layout. A subclass supplies
 * each row's text through getFilterString, and onBindViewHolder writes that text into tvName after
 * the base adapter's binding step. The cast there relies on each holder's binding being of that
 * item layout's binding type.
 */
package com.common.app.ui.adapter;

import android.content.Context;

import com.common.app.R;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;
import com.common.app.databinding.AdapterSimpleListItemBinding;

import java.util.List;

/**
 * One-line list for pickers: each row's tvName shows getFilterString(position).
 */
public abstract class RAdapterFilter<T> extends BaseRecyclerAdapter<T> {

    public RAdapterFilter(Context context, List<T> dataList) {
        super(context, dataList, R.layout.adapter_simple_list_item, 0);
    }

    public abstract String getFilterString(int position);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first, and the row text is set afterwards.
        super.onBindViewHolder(holder, position);
        ((AdapterSimpleListItemBinding) holder.getBinding()).tvName.setText(getFilterString(position));
    }
}
