/*
 * Holds typed references to the views of the activity_compare_image layout, plus static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated overload.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_compare_image. The constructor is protected, so instances come from a subclass
 * that finds each view and passes it in.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.synezo.photoeditor.R;

public abstract class ActivityCompareImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final ImageView imgCompressed;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view,
   * so its own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCompressedSize;

  @NonNull
  public final TextView txtOriginalResolution;

  @NonNull
  public final TextView txtOriginalSize;

  @NonNull
  public final TextView txtResolution;

  /**
   * Fields are final and set only here. Views are matched to fields by parameter position, so two
   * arguments of the same type, such as the four TextViews, would still compile if swapped.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityCompareImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, RelativeLayout banner1, ImageView imgCompressed,
      ImageView imgOriginal, PhotoView photoView, ScrollView scrollView, ToolbarBinding tools,
      TextView txtCompressedSize, TextView txtOriginalResolution, TextView txtOriginalSize,
      TextView txtResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.imgCompressed = imgCompressed;
    this.imgOriginal = imgOriginal;
    this.photoView = photoView;
    this.scrollView = scrollView;
    this.tools = tools;
    this.txtCompressedSize = txtCompressedSize;
    this.txtOriginalResolution = txtOriginalResolution;
    this.txtOriginalSize = txtOriginalSize;
    this.txtResolution = txtResolution;
  }

  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so callers need no cast.
    return ViewDataBinding.<ActivityCompareImageBinding>inflateInternal(inflater, R.layout.activity_compare_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view has no parent and the
    // caller must attach it.
    return ViewDataBinding.<ActivityCompareImageBinding>inflateInternal(inflater, R.layout.activity_compare_image, null, false, component);
  }

  public static ActivityCompareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned by bind is cast to this type.
    return (ActivityCompareImageBinding)bind(component, view, R.layout.activity_compare_image);
  }
}
