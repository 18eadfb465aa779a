// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), written from the app's calls.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists: the group titles on the left (one per header item) and all grouped items on
 * the right, under a header that shows the current group. Clicking a group scrolls the right list
 * to its header; scrolling the right list selects the group on the left. As in the library, a
 * footer item closes the right list.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private final RecyclerView mRvPrimary;
    private final RecyclerView mRvSecondary;
    private final LinearLayoutManager mSecondaryLayoutManager;
    private final FrameLayout mHeaderContainer;
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private final List<String> mGroupNames = new ArrayList<>();
    private PrimaryAdapter mPrimaryAdapter;
    private LinkageSecondaryAdapter<T> mSecondaryAdapter;
    private TextView mTvHeader;
    private boolean mPrimaryClicked;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRvPrimary = new RecyclerView(context);
        mRvPrimary.setLayoutManager(new LinearLayoutManager(context));
        addView(mRvPrimary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout right = new FrameLayout(context);
        mRvSecondary = new RecyclerView(context);
        mSecondaryLayoutManager = new LinearLayoutManager(context);
        mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
        right.addView(mRvSecondary, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHeaderContainer = new FrameLayout(context);
        right.addView(mHeaderContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(right, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));

        mRvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                followSecondary();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void init(List<BaseGroupedItem<T>> linkageItems,
                     ILinkagePrimaryAdapterConfig primaryAdapterConfig,
                     ILinkageSecondaryAdapterConfig secondaryAdapterConfig) {
        mGroupNames.clear();
        mHeaderPositions.clear();
        for (int i = 0; i < linkageItems.size(); i++) {
            if (linkageItems.get(i).isHeader) {
                mGroupNames.add(linkageItems.get(i).header);
                mHeaderPositions.add(i);
            }
        }
        String lastGroupName = mGroupNames.isEmpty() ? null : mGroupNames.get(mGroupNames.size() - 1);
        BaseGroupedItem<T> footer = new BaseGroupedItem<T>((T) new BaseGroupedItem.ItemInfo(null, lastGroupName)) {
        };
        linkageItems.add(footer);

        mPrimaryAdapter = new PrimaryAdapter(primaryAdapterConfig);
        mRvPrimary.setAdapter(mPrimaryAdapter);
        mSecondaryAdapter = new LinkageSecondaryAdapter<T>(linkageItems, footer, secondaryAdapterConfig);
        mRvSecondary.setAdapter(mSecondaryAdapter);

        mHeaderContainer.removeAllViews();
        View headerLayout = LayoutInflater.from(getContext())
                .inflate(secondaryAdapterConfig.getHeaderLayoutId(), mHeaderContainer, false);
        mHeaderContainer.addView(headerLayout);
        mTvHeader = headerLayout.findViewById(secondaryAdapterConfig.getHeaderTextViewId());
        mHeaderContainer.setVisibility(mGroupNames.isEmpty() ? GONE : VISIBLE);
        if (!mGroupNames.isEmpty()) {
            mTvHeader.setText(mGroupNames.get(0));
        }
    }

    /** Gives the left-hand list a fixed width in dp; the right-hand list takes the rest. */
    public void setPrimaryWidth(float dp) {
        mRvPrimary.setLayoutParams(new LayoutParams(
                (int) (dp * getResources().getDisplayMetrics().density + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LinkageSecondaryAdapter<T> getSecondaryAdapter() {
        return mSecondaryAdapter;
    }

    /** Selects the group of the first visible right-hand row. */
    private void followSecondary() {
        int first = mSecondaryLayoutManager.findFirstVisibleItemPosition();
        if (mPrimaryClicked) {
            mPrimaryClicked = false;
            return;
        }
        if (first < 0 || mHeaderPositions.isEmpty()) {
            return;
        }
        int group = 0;
        while (group + 1 < mHeaderPositions.size() && mHeaderPositions.get(group + 1) <= first) {
            group++;
        }
        mTvHeader.setText(mGroupNames.get(group));
        if (group != mPrimaryAdapter.mSelected) {
            mPrimaryAdapter.select(group);
            mRvPrimary.scrollToPosition(group);
        }
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

        private final ILinkagePrimaryAdapterConfig mConfig;
        private int mSelected;

        PrimaryAdapter(ILinkagePrimaryAdapterConfig config) {
            mConfig = config;
        }

        void select(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            mConfig.setContext(parent.getContext());
            View view = LayoutInflater.from(parent.getContext()).inflate(mConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, mConfig);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
            final String title = mGroupNames.get(position);
            mConfig.onBindViewHolder(holder, position == mSelected, title);
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                mPrimaryClicked = true;
                mSecondaryLayoutManager.scrollToPositionWithOffset(mHeaderPositions.get(clicked), 0);
                mTvHeader.setText(title);
                select(clicked);
                mConfig.onItemClick(holder, v, title);
            });
        }

        @Override
        public int getItemCount() {
            return mGroupNames.size();
        }
    }
}
