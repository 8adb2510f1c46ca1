/*
 * Fixes the item layout of VLayoutCommonMutipartAdapter to one id given at construction.
 * getLayoutResource returns that id for any position, and the list and layout helper go straight
 * to the parent.
 */
package com.belratro.common.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * vlayout单布局通用适配器封装: VLayoutCommonMutipartAdapter with one item layout for every row.
 */
public abstract class VLayoutCommonAdapter<T> extends VLayoutCommonMutipartAdapter<T> {
    //布局id
    private final int mLayoutId;

    public VLayoutCommonAdapter(Context context, int layoutId, List<T> list, LayoutHelper layoutHelper) {
        super(context, list, layoutHelper);
        this.mLayoutId = layoutId;
    }

    @Override
    public int getLayoutResource(int position) {
        return mLayoutId;
    }
}
