/*
 * Shows a list of Image thumbnails loaded by Glide and reports taps through ClickListener with the
 * row position. setImageList swaps in a new list and redraws every row.
 */
package com.synezo.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ItemImagesBinding;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.utils.ClickListener;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyView> {

    Context context;
    List<Image> imageList;
    ClickListener clicked;

    public ImageAdapter(Context context, List<Image> imageList, ClickListener clicked) {
        this.context = context;
        this.imageList = imageList;
        this.clicked = clicked;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_images, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        Glide.with(context).load(imageList.get(position).getImageUri()).into(holder.binding.ivImage);

    }

    /**
     * Replaces the reference instead of copying, so later changes to the new list show only after
     * another notify.
     */
    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        ItemImagesBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Position is read at tap time, so recycled holders report the row they currently
            // show.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicked.onImageClicked(getAdapterPosition());
                }
            });
        }
    }
}
