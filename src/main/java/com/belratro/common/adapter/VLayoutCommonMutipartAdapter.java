/*
 * Adapter for a vlayout DelegateAdapter that shows one list of items under one LayoutHelper, which
 * may use several item layouts. RecyclerView asks for a layout for each view type, and
 * getLayoutResource resolves it to a layout resource for VlayoutViewHolder. Each bound row gets
 * optional click and long-press handlers and is then passed to the subclass's convert. The list
 * given to the constructor is the one stored, so the add, remove and clear helpers change the
 * caller's list in place. None of these helpers calls a notify method, so the view only refreshes
 * when the caller notifies the adapter.
 */
package com.belratro.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * 带有多布局的vlayout单布局通用适配器封装
 *
 * @Desc 1.用于需要多种类型item的vlayout 2.不适用于不同的layoutHelper混合,一个list<T>类型相同的数据集合,只对应layoutHelper
 */
public abstract class VLayoutCommonMutipartAdapter<T> extends DelegateAdapter.Adapter<VlayoutViewHolder> {

    //上下文对象
    protected Context mContext;
    //数据源
    protected List<T> mDatas;
    //布局切换对象
    protected LayoutHelper mLayoutHelper;
    //点击事件
    protected OnItemClickListener<T> mCLickListener;
    //长按事件
    protected OnItemLongClickListener<T> mLongListener;

    /**
     * 参数构造函数
     *
     * @param context 上下文对象
     * @param list 数据源
     */
    public VLayoutCommonMutipartAdapter(Context context, List<T> list, LayoutHelper layoutHelper) {
        // All three arguments are rejected when null, so later methods use the fields without null
        // checks.
        if (context == null) {
            throw new RuntimeException("context is null,please check your params !");
        }
        if (list == null) {
            throw new RuntimeException("listData is null,please check your params !");
        }
        if (layoutHelper == null) {
            throw new RuntimeException("layoutHelper is null,please check your params !");
        }
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mDatas = list;
    }
    /**
     * 获取数据源集合
     */
    public List<T> getData() {
        return mDatas;
    }

    /**
     * 获取数据源中指定索引位置的数据源
     */
    public T getItemData(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0..size-1, as List.get does.
        return mDatas.get(position);
    }

    /**
     * 添加一条数据
     */
    public void addItem(T t) {
        mDatas.add(t);
    }

    /**
     * 添加多条数据
     */
    public void addItems(List<T> list) {
        mDatas.addAll(list);
    }

    /**
     * 移除一条数据
     */
    public void removeItem(int index) {
        // Removes by index, not by value, so the items after it shift down by one.
        mDatas.remove(index);
    }

    /**
     * 移除多条数据
     */
    public void removeItems(List<T> list) {
        // Removes every element equal to any element of the given list, including duplicates, not
        // just the first match.
        mDatas.removeAll(list);
    }

    /**
     * 清空数据集合
     */
    public void clearData() {
        mDatas.clear();
    }

    /**
     * 设置点击监听事件
     */
    public void setItemClickListener(OnItemClickListener<T> listener) {
        // Handlers are attached only in onBindViewHolder while the listener is non-null, so rows
        // bound while it was null get no click handler until they are bound again.
        this.mCLickListener = listener;
    }

    /**
     * 设置长按监听事件
     */
    public void setItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.mLongListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same helper instance is returned on every call, so every item of this adapter is
        // laid out by it.
        return mLayoutHelper;
    }

    @Override
    public VlayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type reaches getLayoutResource unchanged, so a subclass that overrides
        // getItemViewType must return values its getLayoutResource maps to a layout.
        return VlayoutViewHolder.createViewHolder(mContext, parent, getLayoutResource(viewType));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final VlayoutViewHolder holder, final int position) {
        // The row's item is kept, and its index is read at click time, so a row that shifted after
        // a removal without being bound again still reports its own item.
        final T item = mDatas.get(position);
        //自定义点击事件监听器
        if (mCLickListener != null) {
            holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // indexOf returns the first equal element, or -1 if the item has been removed
                    // since binding; e.g. after removeItem(0), a click on the old row 0 that was
                    // not rebound reports -1.
                    mCLickListener.onItemClick(v, mDatas.indexOf(item), item);
                }
            });
        }
        //自定义长按事件监听器
        if (mLongListener != null) {
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A press flagged as a double click is still consumed by returning true, so it
                    // runs neither the listener nor the normal click handler.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return true;
                    }
                    mLongListener.onItemLongClick(v, mDatas.indexOf(item), item);
                    return true;
                }
            });
        }
        //在这里将holder和数据传递到convert方法中完成赋值
        convert(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so it changes as soon as the helpers above change the
        // list, before any notify call.
        return mDatas.size();
    }

    /**
     * @param position 元素位置
     * @return 布局解析xml的资源文件
     */
    public abstract int getLayoutResource(int position);

    /**
     * @param holder   VlayoutViewHolder
     * @param position 元素位置
     * @param itemData 对应position位置的数据源
     */
    protected abstract void convert(VlayoutViewHolder holder, int position, T itemData);

    /**
     * 自定义点击事件监听接口
     *
     */
    public interface OnItemClickListener<T> {
        /**
         * position is the item's index in the list at click time, taken from indexOf, not the
         * adapter position at bind time.
         */
        void onItemClick(View v, int position, T item);
    }

    /**
     * 自定义长按事件监听接口
     *
     */
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View v, int position, T item);
    }
}
