/*
 * Holds the seven views with ids from one item_all_images row as final fields and offers static
 * inflate and bind entry points that all resolve to R.layout.item_all_images.
 * ItemAllImagesBindingImpl creates it from the views that mapBindings found in slots 1 to 7. The
 * row root, slot 0, stays a private field of the Impl, so callers reach it through getRoot().
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the item_all_images layout, one saved file in the My files grid. Each field holds
 * one view of that layout, named by its id.
 */
public abstract class ItemAllImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectImage;

  /**
   * A RelativeLayout inside the row (slot 3), not the row root.
   */
  @NonNull
  public final RelativeLayout rels;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtResolution;

  /**
   * Arguments follow field-name order. The Impl passes bindings[1], [7], [2], [4], [3], [6], [5],
   * so ivMenu comes from slot 7 and txtResolution from slot 5, and both lists must change
   * together.
   */
  protected ItemAllImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivMenu, ImageView ivSelect, ImageView ivSelectImage,
      RelativeLayout rels, TextView txtDate, TextView txtResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivSelect = ivSelect;
    this.ivSelectImage = ivSelectImage;
    this.rels = rels;
    this.txtDate = txtDate;
    this.txtResolution = txtResolution;
  }

  @NonNull
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The row attaches to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_all_images, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.item_all_images, null, false, component);
  }

  public static ItemAllImagesBinding bind(@NonNull View view) {
    // view must carry the tag that the Impl sets, "layout/item_all_images_0", or no matching
    // binding is found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_all_images, as its tag selects the binding class.
    return (ItemAllImagesBinding)bind(component, view, R.layout.item_all_images);
  }
}
