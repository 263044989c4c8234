/*
 * Abstract binding for activity_image_details that holds its banner, recycler and toolbar include;
 * the Impl subclass supplies the views. Each inflate overload and each bind method either passes
 * the default component or names the layout id and defers to ViewDataBinding.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;

/**
 * Binding for the activity_image_details layout. The fragment container is looked up by id.
 */
public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarBinding tools;

  /**
   * _localFieldCount sizes the base class's observed-field slots; the Impl passes 1, for the
   * toolbar include.
   */
  protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, RecyclerView recycler, ToolbarBinding tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recycler = recycler;
    this.tools = tools;
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_image_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes have no parent to apply to.
    return inflateInternal(inflater, R.layout.activity_image_details, null, false, component);
  }

  public static ActivityImageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_image_details layout; the result is cast to
    // this type.
    return (ActivityImageDetailsBinding)bind(component, view, R.layout.activity_image_details);
  }
}
