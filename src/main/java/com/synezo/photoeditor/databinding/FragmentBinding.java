package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;

/**
 * Binding for the fragment layout, the file list shared by the JPG, PNG, WEBP, GIF and PDF tabs.
 * Each field holds one view of that layout, named by its id.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoDataIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView txtNoImage;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoDataIcon, ProgressBar progressBar, RelativeLayout rlContainer,
      RecyclerView rvImage, TextView txtNoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoDataIcon = imgNoDataIcon;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rvImage = rvImage;
    this.txtNoImage = txtNoImage;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.fragment, null, false, component);
  }

  public static FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment, as its tag selects the binding class.
    return (FragmentBinding)bind(component, view, R.layout.fragment);
  }
}
