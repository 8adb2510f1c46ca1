/*
 * Binds a list to a RecyclerView with one item layout for every row. onCreateViewHolder inflates
 * mLayoutId into a RecyclerViewHolder. onBindViewHolder attaches the optional row click listener
 * and passes the item at that position to the subclass's convert. Row count and items are read
 * from the caller's list on each call, so edits to that list appear only once the adapter is
 * notified.
 */
package com.belratro.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单布局RecyclerView通用适配器封装: one item layout for every row, filled in convert.
 */
public abstract class RecyclerCommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected OnItemClickListener mClickListener;

    /**
     * The caller's list is kept, not copied.
     */
    public RecyclerCommonAdapter(Context context, int layoutId, List<T> list) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = list;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while parent
        // still supplies its layout params.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again.
        if (mClickListener != null) {
            // The position is read when the click happens, not when the row is bound, so a row
            // shifted by later inserts reports its current place; it can be NO_POSITION (-1) while
            // a layout is pending.
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(v, holder, holder.getAdapterPosition()));
        }
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
