/*
 * Binds each list item to a row through data binding. onCreateViewHolder inflates mLayoutId and
 * wraps the binding in a BaseViewHolder, and onBindViewHolder sets the item at that position into
 * variable mVariableId. Tap and long-press handlers are attached once per holder and read the
 * listener fields when the event happens, so listeners set after rows exist still take effect.
 */
package com.common.app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Data-binding adapter: each row inflates layoutId and gets its item through variableId. Row taps
 * and long presses go to the listeners set with setOnItemClickListener and
 * setOnItemLongClickListener.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * This is the caller's list, not a copy. getItemCount and onBindViewHolder read it directly,
     * so the caller changes it and then notifies the adapter.
     */
    protected List<T> mDataList;
    protected int mLayoutId;
    protected int mVariableId;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId, int variableId) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after the list changes.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false leaves the long press unconsumed, so Android still treats the
                // release as a tap. Returning true below stops that. NO_POSITION occurs while the
                // row is being removed or has not been laid out yet.
                if (mItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                mItemLongClickListener.onItemLongClick(holder, position);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getBinding().setVariable(mVariableId, mDataList.get(position));
        // executePendingBindings applies the new item right away instead of on the next frame.
        // Without it, a recycled row could briefly show or be measured with its previous item.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder vh, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder vh, int position);
    }
}
