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
 * Binding for the item_directory layout, one album of the gallery. Each field holds one view of
 * that layout, named by its id.
 */
public abstract class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtName;

  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView txtAlbumCount, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtAlbumCount = txtAlbumCount;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.item_directory, null, false, component);
  }

  public static ItemDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_directory, as its tag selects the binding class.
    return (ItemDirectoryBinding)bind(component, view, R.layout.item_directory);
  }
}
