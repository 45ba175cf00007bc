/*
 * Binds the ButterKnife-annotated fields against itemView inside the constructor, so subclasses
 * can use them right after super().
 */
package com.lanvitor.android.iov.widget.recyclerview.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
