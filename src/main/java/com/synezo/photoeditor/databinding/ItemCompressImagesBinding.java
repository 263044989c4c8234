package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the item_compress_images layout, one compressed image on the result screen. Each
 * field holds one view of that layout, named by its id.
 */
public abstract class ItemCompressImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView txtREsolution;

  @NonNull
  public final TextView txtSize;

  protected ItemCompressImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView txtREsolution, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtREsolution = txtREsolution;
    this.txtSize = txtSize;
  }

  @NonNull
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_compress_images, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.item_compress_images, null, false, component);
  }

  public static ItemCompressImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompressImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_compress_images, as its tag selects the binding class.
    return (ItemCompressImagesBinding)bind(component, view, R.layout.item_compress_images);
  }
}
