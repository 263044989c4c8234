package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.R;

/**
 * Binding for the dialog_pdf_name layout, the dialog that asks for the PDF file name. Each field
 * holds one view of that layout, named by its id.
 */
public abstract class DialogPdfNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPdfName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtOk;

  protected DialogPdfNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPdfName, ImageView imgClose, TextView txtOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPdfName = etPdfName;
    this.imgClose = imgClose;
    this.txtOk = txtOk;
  }

  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_pdf_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.dialog_pdf_name, null, false, component);
  }

  public static DialogPdfNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdfNameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_pdf_name, as its tag selects the binding class.
    return (DialogPdfNameBinding)bind(component, view, R.layout.dialog_pdf_name);
  }
}
