/*
 * Binds a list of ImageModel entries into rows, where PDFs show an icon and their name and images
 * are loaded with Glide and show their size. Rows whose model is in the selection list get a
 * selection overlay. Both lists are held by reference, so changes the caller makes show up after
 * it notifies the adapter. Menu taps, item taps and long presses are forwarded to
 * ImageClickListener with the row position, and sortData reorders the shared list newest first.
 */
package com.synezo.photoeditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ItemAllImagesBinding;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.ImageClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllImagesAdapter extends RecyclerView.Adapter<AllImagesAdapter.MyView> {

    Context context;
    List<ImageModel> imageModelList;
    List<ImageModel> selectImageModelList;

    ImageClickListener clickListener;

    /**
     * Stores the caller's lists themselves, not copies.
     */
    public AllImagesAdapter(Context context, ArrayList<ImageModel> imageModelArrayList, ArrayList<ImageModel> selectImageModelArrayList, ImageClickListener clickListener) {
        this.context = context;
        this.imageModelList = imageModelArrayList;
        this.selectImageModelList = selectImageModelArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_all_images, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // The type is matched by exact MIME string, and getImageType must not return null.
        if (imageModelList.get(position).getImageType().equals("application/pdf")) {
            holder.imagesBinding.ivSelect.setVisibility(View.VISIBLE);
            holder.imagesBinding.ivImage.setVisibility(View.GONE);

            holder.imagesBinding.txtDate.setVisibility(View.GONE);
            holder.imagesBinding.txtResolution.setText(imageModelList.get(position).getImageName());
        } else {
            holder.imagesBinding.ivSelect.setVisibility(View.GONE);
            holder.imagesBinding.ivImage.setVisibility(View.VISIBLE);
            // From Q up the stored value is parsed as a content URI; below Q the raw path string
            // is handed to Glide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.with(context).load(Uri.parse(imageModelList.get(position).getImageUri())).into(holder.imagesBinding.ivImage);
            } else {
                Glide.with(context).load(imageModelList.get(position).getImageUri()).into(holder.imagesBinding.ivImage);
            }
            holder.imagesBinding.txtResolution.setText(imageModelList.get(position).getSize());
            holder.imagesBinding.txtDate.setVisibility(View.GONE);
        }


        // Membership goes through ImageModel's equals, and the overlay and tick are shown or
        // hidden together.
        if (selectImageModelList.contains(imageModelList.get(position))) {
            holder.imagesBinding.ivSelectImage.setVisibility(View.VISIBLE);
            holder.imagesBinding.rels.setVisibility(View.VISIBLE);

        } else {
            holder.imagesBinding.rels.setVisibility(View.GONE);

            holder.imagesBinding.ivSelectImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imageModelList.size();
    }

    /**
     * Listeners are attached once per holder; getAdapterPosition is read at click time, so a
     * recycled holder reports the row it currently shows.
     */
    public class MyView extends RecyclerView.ViewHolder {
        ItemAllImagesBinding imagesBinding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            imagesBinding = DataBindingUtil.bind(itemView);
            imagesBinding.ivMenu.setOnClickListener(view -> {
                clickListener.onClick(getAdapterPosition(), view);
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onFullView(getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    clickListener.onLongPress(getAdapterPosition(), view);
                    return true;
                }
            });
        }
    }

    /**
     * Sorts the shared list in place in descending date order. For example dates 100 and 200 put
     * the 200 entry first. It then redraws every row.
     */
    public void sortData() {
        Collections.sort(imageModelList, new Comparator<ImageModel>() {
            @Override
            public int compare(ImageModel f1, ImageModel f2) {
                return Long.valueOf(f2.getDate()).compareTo(Long.valueOf(f1.getDate()));
            }
        });
        notifyDataSetChanged();
    }
}
