// Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.github.CymChad, not served): the
// view holder of a row, handed to the adapters' convert().
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
