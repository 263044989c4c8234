/*
 * Declares typed handles for the activity_viewer layout (the image pager, the PDF view and the
 * toolbar's own nested binding) and the static factories that build them. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and pass on to the
 * deprecated ones, which call the base class with the activity_viewer layout id.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.synezo.photoeditor.R;

/**
 * Binding for the activity_viewer layout: the image pager, the PDF view and the included toolbar.
 */
public abstract class ActivityViewerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager fullView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarBinding tools;

  /**
   * Subclasses pass the views already found in the inflated tree; the fields are final, so they
   * are set only here.
   */
  protected ActivityViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager fullView, PDFView pdfView, ToolbarBinding tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullView = fullView;
    this.pdfView = pdfView;
    this.tools = tools;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
  }

  public static ActivityViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_viewer tree.
    return (ActivityViewerBinding)bind(component, view, R.layout.activity_viewer);
  }
}
