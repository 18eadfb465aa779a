/*
 * Shows the chosen photos as a grid with a delete button on each, plus a trailing add cell while
 * fewer than selectMax are chosen. The adapter keeps the very list given to setList, so a deletion
 * also removes the entry from the caller's list, and getData returns that same list. A tap on the
 * add cell goes to the listener given at construction; a tap on a photo goes to the optional item
 * listener.
 */
package com.obdazo.usual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdazo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片的宫格：已选照片（可删除），未满时最后一格是添加
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void remove(int position) {
        // An out-of-range position is ignored. The RecyclerView is not told here, so the caller
        // has to notify it after removing.
        if (position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 photos there are 4 cells, the last being the add cell. With 9
        // photos there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the one just past the last photo, so it exists only when getItemCount
        // has added it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.grid_image_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setImageResource(R.drawable.ico_add_image);
            holder.ivImage.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete button but keeps its space in the layout.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed file when the photo was compressed, and the original path
        // otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).into(holder.ivImage);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift the cells after
            // this one. NO_POSITION, or an index past the end of the list, is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinding the cells from index onward gives each cell, and its handlers, the
                // position it now has.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.ivImage.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_rvGridImage);
            ivDelete = view.findViewById(R.id.ivDelete_rvGridImage);
        }
    }
}
