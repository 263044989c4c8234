package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.model.Quality;

/**
 * Binding for the item_quality layout, one preset resolution on the compress screen. Each field
 * holds one view of that layout, named by its id.
 */
public abstract class ItemQualityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRadio;

  @Bindable
  protected Quality mRowModel;

  protected ItemQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRadio = imgRadio;
  }

  public abstract void setRowModel(@Nullable Quality RowModel);

  @Nullable
  public Quality getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_quality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.item_quality, null, false, component);
  }

  public static ItemQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_quality, as its tag selects the binding class.
    return (ItemQualityBinding)bind(component, view, R.layout.item_quality);
  }
}
