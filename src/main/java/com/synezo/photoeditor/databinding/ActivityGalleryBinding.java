/*
 * Holds typed, final references to the gallery screen's views, plus the binding of its included
 * toolbar. The views include a ViewPager with a TabLayout, a PhotoView, banner containers and
 * buttons. A subclass assigns them once through the protected constructor. Callers get an instance
 * from the static inflate methods for R.layout.activity_gallery, or from bind on a view that is
 * already inflated; overloads without a component use the default data binding component.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.synezo.photoeditor.R;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout ftView;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final RelativeLayout okBtn;

  @NonNull
  public final TextView okBtnText;

  /**
   * PhotoView is an ImageView from the PhotoView library that adds zoom and pan gestures.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout previewBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the included toolbar layout's binding rather than a View; its widgets are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each argument is stored as given in the field of the same name; _localFieldCount goes to the
   * base class.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, RelativeLayout banner1, RelativeLayout content, LinearLayout ftView,
      TextView imageSize, RelativeLayout okBtn, TextView okBtnText, PhotoView photoView,
      RelativeLayout previewBtn, TabLayout tabLayout, ToolbarBinding tools, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.content = content;
    this.ftView = ftView;
    this.imageSize = imageSize;
    this.okBtn = okBtn;
    this.okBtnText = okBtnText;
    this.photoView = photoView;
    this.previewBtn = previewBtn;
    this.tabLayout = tabLayout;
    this.tools = tools;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false inflate the tree detached, so the caller must attach the root view.
    return inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_gallery; the binding found for that layout is cast to this
    // type.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
