package com.belratro.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder for the vlayout adapters: a RecyclerViewHolder made from an item layout.
 */
public class VlayoutViewHolder extends RecyclerViewHolder {

    public VlayoutViewHolder(View itemView) {
        super(itemView);
    }

    public static VlayoutViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // item views itself.
        return new VlayoutViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
