/*
 * Shows compressed image results as rows with a Glide thumbnail loaded from the model's file, a
 * "width X height" label and a size text. A row tap hands the row position to RecyclerItemClick;
 * the adapter itself keeps no selection state.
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
import com.synezo.photoeditor.databinding.ItemCompressImagesBinding;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.utils.RecyclerItemClick;

import java.util.List;

public class CompressImageAdapter extends RecyclerView.Adapter<CompressImageAdapter.MyView> {

    Context context;
    List<CompressImageModel> compressImageAdapterList;
    RecyclerItemClick click;

    public CompressImageAdapter(Context context, List<CompressImageModel> compressImageAdapterList, RecyclerItemClick click) {
        this.context = context;
        this.compressImageAdapterList = compressImageAdapterList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_compress_images, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        Glide.with(context).load(compressImageAdapterList.get(position).getFile()).into(holder.binding.ivImage);
        // For a 1920 by 1080 entry the label reads "1920 X 1080".
        holder.binding.txtREsolution.setText(compressImageAdapterList.get(position).getWidth() + " X " + compressImageAdapterList.get(position).getHeight());
        holder.binding.txtSize.setText(compressImageAdapterList.get(position).getSize());
    }

    @Override
    public int getItemCount() {
        return compressImageAdapterList.size();
    }

    /**
     * The click listener is set once per holder and reads the position at tap time, so recycled
     * rows report their current index.
     */
    public class MyView extends RecyclerView.ViewHolder {

        ItemCompressImagesBinding binding;
        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
