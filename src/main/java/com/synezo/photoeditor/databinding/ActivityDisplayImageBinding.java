/*
 * Holds typed, final handles to the display-image screen's views, plus the binding of its included
 * toolbar. A subclass locates each view and fills these fields once through the protected
 * constructor. The static inflate methods create the tree from R.layout.activity_display_image and
 * return its binding, while bind wraps a view that is already inflated. Overloads without a
 * component use the default data binding component; the ones that take a component are marked
 * deprecated.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;

/**
 * Only a subclass that finds the views can build an instance; callers get one through inflate or
 * bind.
 */
public abstract class ActivityDisplayImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final CardView btnStop;

  @NonNull
  public final CardView cardAdView;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgReplace;

  @NonNull
  public final LinearLayout linMains;

  @NonNull
  public final RelativeLayout linReplace;

  @NonNull
  public final RelativeLayout linSave;

  @NonNull
  public final LinearLayout linShare;

  /**
   * The ProgressBar widget is this field; the field named progressBar below holds a LinearLayout.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Despite the name this field holds a LinearLayout; the other ProgressBar widget is
   * progressBarCircle.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scroll;

  /**
   * This is the included toolbar layout's binding rather than a View; the toolbar's widgets are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCompressedResolution;

  @NonNull
  public final TextView txtCompressedSize;

  @NonNull
  public final TextView txtCompressesLength;

  @NonNull
  public final TextView txtIncreaseProgress;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  protected ActivityDisplayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btn, CardView btnStop, CardView cardAdView, CardView cardShare,
      FrameLayout flAdplaceholder, ImageView imgAnim, ImageView imgReplace, LinearLayout linMains,
      RelativeLayout linReplace, RelativeLayout linSave, LinearLayout linShare, ProgressBar progress,
      LinearLayout progressBar, ProgressBar progressBarCircle, RecyclerView recycler,
      RelativeLayout rlContainer, ScrollView scroll, ToolbarBinding tools,
      TextView txtCompressedResolution, TextView txtCompressedSize, TextView txtCompressesLength,
      TextView txtIncreaseProgress, TextView txtLength, TextView txtResolution, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnStop = btnStop;
    this.cardAdView = cardAdView;
    this.cardShare = cardShare;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAnim = imgAnim;
    this.imgReplace = imgReplace;
    this.linMains = linMains;
    this.linReplace = linReplace;
    this.linSave = linSave;
    this.linShare = linShare;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.tools = tools;
    this.txtCompressedResolution = txtCompressedResolution;
    this.txtCompressedSize = txtCompressedSize;
    this.txtCompressesLength = txtCompressesLength;
    this.txtIncreaseProgress = txtIncreaseProgress;
    this.txtLength = txtLength;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
  }

  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the binding returned is always for activity_display_image.
    return inflateInternal(inflater, R.layout.activity_display_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is created detached and the caller must attach the root view
    // itself.
    return inflateInternal(inflater, R.layout.activity_display_image, null, false, component);
  }

  /**
   * The view must be the root of an activity_display_image inflation; the lookup is keyed by that
   * layout id.
   */
  public static ActivityDisplayImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id producing a binding of this type.
    return (ActivityDisplayImageBinding)bind(component, view, R.layout.activity_display_image);
  }
}
