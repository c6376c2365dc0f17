/*
 * Shows the picked media from the LocalMedia list as grid cells and, while fewer than selectMax
 * are picked, adds one more cell after them. The list passed to setList is kept as given and not
 * copied, so a delete in the grid also removes the item from the caller's list. The add cell and
 * the delete buttons report to addPicClickListener; a tap on a media cell goes to
 * itemClickListener if one is set.
 */
package com.brivetra.module_utils.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivetra.module_utils.R;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures/videos, each with a delete button, followed by an add cell while
 * fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1, TYPE_MEDIA = 2;
    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * How many the picker may return: a pick replaces the whole list, so this is selectMax.
     */
    public int getPicSelectNum() {
        return selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 picked and selectMax 9 there are 4 cells, the last one being the add cell; with 9
        // picked there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(), right after the media; when the list is full
        // that index is past the item count, so no add cell is shown.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder tells them apart.
        return new ViewHolder(inflater.inflate(R.layout.grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Holders are recycled between the two types, so each branch sets the image, scale type,
        // delete visibility and click listener again.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when the picker made one, and the original path otherwise.
        String path = Utils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(path).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the cell is bound,
                // because earlier deletes shift the later items.
                int index = holder.getAdapterPosition();
                // Ignores clicks from a holder that is no longer bound to a media item.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // Rebinding every cell also brings the add cell back once the list falls below
                    // selectMax.
                    notifyDataSetChanged();
                    addPicClickListener.OnDeleteClick();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image_img);
            delete = view.findViewById(R.id.grid_image_delete);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void OnDeleteClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
