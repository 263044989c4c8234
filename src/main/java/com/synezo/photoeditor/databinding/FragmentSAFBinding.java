package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the fragment_s_a_f layout, which no screen inflates. It has no views with ids, so it
 * only gives the inflated root.
 */
public abstract class FragmentSAFBinding extends ViewDataBinding {
  protected FragmentSAFBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_s_a_f, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.fragment_s_a_f, null, false, component);
  }

  public static FragmentSAFBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSAFBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_s_a_f, as its tag selects the binding class.
    return (FragmentSAFBinding)bind(component, view, R.layout.fragment_s_a_f);
  }
}
