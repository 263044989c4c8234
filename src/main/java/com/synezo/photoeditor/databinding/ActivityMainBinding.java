/*
 * Abstract binding for activity_main that exposes two CardViews, two TextViews, a banner layout
 * and tools; the Impl subclass provides them. The static inflate and bind methods differ only in
 * whether they supply DataBindingUtil's default component and a parent.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the activity_main layout. tools is the binding of the included toolbar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView add;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final CardView display;

  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Parameters are in name order and are assigned one to one. The Impl passes 1 for
   * _localFieldCount, which reserves a slot for the toolbar include.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView add, RelativeLayout banner, CardView display, ToolbarBinding tools, TextView txt1,
      TextView txt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.banner = banner;
    this.display = display;
    this.tools = tools;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form and the deprecated one differ only in who
    // picks the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated detached, with no container to apply its layout_
    // attributes to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_main; it is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
