// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), written from the app's calls.
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The right-hand list: headers, items and the footer, each drawn through the config.
 */
public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int IS_HEADER = 0;
    private static final int IS_LINEAR = 1;
    private static final int IS_FOOTER = 2;

    private final List<BaseGroupedItem<T>> mItems;
    private final BaseGroupedItem<T> mFooter;
    private final ILinkageSecondaryAdapterConfig<T> mConfig;

    /** Keeps its own copy of the items; footer is the item drawn with the footer layout. */
    public LinkageSecondaryAdapter(List<BaseGroupedItem<T>> items, BaseGroupedItem<T> footer,
                                   ILinkageSecondaryAdapterConfig<T> config) {
        mItems = new ArrayList<>(items);
        mFooter = footer;
        mConfig = config;
    }

    public List<BaseGroupedItem<T>> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        BaseGroupedItem<T> item = mItems.get(position);
        return item.isHeader ? IS_HEADER : item == mFooter ? IS_FOOTER : IS_LINEAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mConfig.setContext(parent.getContext());
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == IS_HEADER) {
            return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
        } else if (viewType == IS_FOOTER) {
            View footer = mConfig.getFooterLayoutId() == 0
                    ? new View(parent.getContext()) : inflater.inflate(mConfig.getFooterLayoutId(), parent, false);
            return new LinkageSecondaryFooterViewHolder(footer);
        }
        // Rows always use the linear layout in this stub, and getGridLayoutId and
        // getSpanCountOfGridMode are never read, unlike Linkage-RecyclerView, which can show items
        // as a grid.
        return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getLinearLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseGroupedItem<T> item = mItems.get(position);
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, item);
        } else {
            mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
