/*
 * Reports a long press on a RecyclerView row with its holder, position and view.
 */
package com.obdazo.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
