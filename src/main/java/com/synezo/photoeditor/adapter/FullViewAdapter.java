/*
 * Pager adapter that builds one page per ImageModel, loading the model's image string with Glide
 * into a freshly inflated page. The root view of each page serves as the page's key object, so
 * creating, matching and removing a page all go through that same view.
 */
package com.synezo.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ItemFullViewBinding;
import com.synezo.photoeditor.model.ImageModel;

import java.util.ArrayList;
import java.util.Objects;

public class FullViewAdapter extends PagerAdapter {

    Context context;
    ArrayList<ImageModel> imageModelList;

    public FullViewAdapter(Context context, ArrayList<ImageModel> imageModelList) {
        this.context = context;
        this.imageModelList = imageModelList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so it can be added to the container by hand below and
        // returned as the key.
        ItemFullViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_full_view, container, false);
        Glide.with(context).load(imageModelList.get(position).getImageUri()).into(binding.ivImage);
        Objects.requireNonNull(container).addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return imageModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The cast requires the root of item_full_view to be a LinearLayout; any other root type
        // throws ClassCastException here and in destroyItem.
        return view == (LinearLayout) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
