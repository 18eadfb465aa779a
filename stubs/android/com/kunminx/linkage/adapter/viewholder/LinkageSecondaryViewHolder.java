// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), written from the app's calls.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class LinkageSecondaryViewHolder extends BaseViewHolder {

    public LinkageSecondaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
