/*
 * Holds typed handles to the views of dialog_custom_resolution (the width and height inputs, the
 * close and switch icons, the ratio row and the OK text) and offers static inflate and bind
 * factories for that layout. Factories without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads, which reach the base class with the layout id.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the dialog_custom_resolution layout, the custom width and height dialog. Each field
 * holds one view of that layout, named by its id.
 */
public abstract class DialogCustomResolutionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout linRatio;

  @NonNull
  public final TextView txtOk;

  /**
   * Parameters run in alphabetical order by name, not layout order, so callers must match each
   * view to its own parameter; the two EditTexts or the two ImageViews would swap without any
   * error if misplaced.
   */
  protected DialogCustomResolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etHeight, EditText etWidth, ImageView imgClose,
      ImageView imgSwitch, LinearLayout linRatio, TextView txtOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imgClose = imgClose;
    this.imgSwitch = imgSwitch;
    this.linRatio = linRatio;
    this.txtOk = txtOk;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; with true the tree is
   * added to root.
   */
  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends in this call or the one below, so the layout id appears only in these
    // two places.
    return inflateInternal(inflater, R.layout.dialog_custom_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.dialog_custom_resolution, null, false, component);
  }

  public static DialogCustomResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_custom_resolution, as its tag selects the binding class.
    return (DialogCustomResolutionBinding)bind(component, view, R.layout.dialog_custom_resolution);
  }
}
