/*
 * Holds typed references to the views of the activity_compress_image layout, plus static factories
 * that inflate that layout or wrap a view already inflated from it. Every field is final and is
 * set once in the protected constructor, so a subclass must look up each view and pass it in the
 * right position. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_compress_image.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;

public abstract class ActivityCompressImageBinding extends ViewDataBinding {
  /**
   * banner and banner1 are two separate RelativeLayouts, not one view with an alias.
   */
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  /**
   * This is typed as a CardView, not a Button, so only CardView and View methods are available on
   * it.
   */
  @NonNull
  public final CardView btnStop;

  @NonNull
  public final CardView cardCompress;

  /**
   * cardMain and rdMain are distinct CardView fields.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CardView cardNoCompress;

  @NonNull
  public final CardView cardQuality;

  @NonNull
  public final CardView cardResolution;

  @NonNull
  public final CardView cardSmaller;

  /**
   * customQuality and linCustomQuality are separate LinearLayouts, and imgCustomQuality is a third
   * view.
   */
  @NonNull
  public final LinearLayout customQuality;

  /**
   * format, linFormat and imgFormat are three separate views.
   */
  @NonNull
  public final LinearLayout format;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgCardQuality;

  @NonNull
  public final ImageView imgCardSmall;

  @NonNull
  public final ImageView imgCustomQuality;

  @NonNull
  public final ImageView imgCustomResolution;

  @NonNull
  public final ImageView imgFormat;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView imgHigh;

  @NonNull
  public final ImageView imgJpg;

  @NonNull
  public final ImageView imgLarge;

  /**
   * imgLin is an ImageView, not a LinearLayout like the other lin fields.
   */
  @NonNull
  public final ImageView imgLin;

  @NonNull
  public final ImageView imgMax;

  @NonNull
  public final ImageView imgMedium;

  /**
   * imgMediums is a separate ImageView from imgMedium, and the two names differ only by the
   * trailing s.
   */
  @NonNull
  public final ImageView imgMediums;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final ImageView imgOptimize;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPng;

  @NonNull
  public final ImageView imgResolution;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView imgSwitchQuality;

  @NonNull
  public final ImageView imgWebp;

  @NonNull
  public final LinearLayout linCompress;

  @NonNull
  public final LinearLayout linCompressQuality;

  @NonNull
  public final LinearLayout linCustomQuality;

  @NonNull
  public final LinearLayout linFormat;

  @NonNull
  public final LinearLayout linLarge;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linMakeSmaller;

  @NonNull
  public final LinearLayout linMedium;

  @NonNull
  public final LinearLayout linOpenCloseQuality;

  @NonNull
  public final LinearLayout linQuality;

  /**
   * linRadioButtons and radios are plain LinearLayouts, not RadioGroups, so they do not enforce a
   * single choice among their children.
   */
  @NonNull
  public final LinearLayout linRadioButtons;

  @NonNull
  public final LinearLayout linRes;

  @NonNull
  public final LinearLayout linResQuality;

  @NonNull
  public final LinearLayout linSmall;

  /**
   * nextBtn is a RelativeLayout, not a button widget.
   */
  @NonNull
  public final RelativeLayout nextBtn;

  /**
   * This ProgressBar is named progress, while the field named progressBar is not a ProgressBar.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Despite its name, this is a LinearLayout, so ProgressBar methods such as setProgress are not
   * available on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * progressBarCircle is the second ProgressBar field, separate from progress.
   */
  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final LinearLayout radios;

  /**
   * The rd fields mix types: rdCustomResolution, rdGif, rdJpg, rdPdf, rdWebp and rdpng are
   * LinearLayouts. rdHigh, rdMain, rdMax, rdMedium and rdOptimize are CardViews.
   */
  @NonNull
  public final LinearLayout rdCustomResolution;

  @NonNull
  public final LinearLayout rdGif;

  @NonNull
  public final CardView rdHigh;

  @NonNull
  public final LinearLayout rdJpg;

  @NonNull
  public final CardView rdMain;

  @NonNull
  public final CardView rdMax;

  @NonNull
  public final CardView rdMedium;

  @NonNull
  public final CardView rdOptimize;

  @NonNull
  public final LinearLayout rdPdf;

  @NonNull
  public final LinearLayout rdWebp;

  /**
   * This name uses a lowercase p, unlike the other rd fields.
   */
  @NonNull
  public final LinearLayout rdpng;

  /**
   * recycler and recyclerQuality are two independent RecyclerViews.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerQuality;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, so its views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCustomResolution;

  /**
   * txtIncreaseProgress, txtProgress and txtProgresstitle are three separate TextViews, and
   * txtProgresstitle uses a lowercase t.
   */
  @NonNull
  public final TextView txtIncreaseProgress;

  @NonNull
  public final TextView txtLargeSize;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtMediumSize;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtProgresstitle;

  @NonNull
  public final TextView txtResolution;

  /**
   * txtSize is separate from txtSmallSize, txtMediumSize and txtLargeSize.
   */
  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSmallSize;

  /**
   * Takes eighty view and binding arguments ordered by field name, case-sensitively, so rdpng
   * comes after rdWebp. Arguments are matched by position only, and many neighbours share a type.
   * For example, swapping txtLargeSize and txtLength still compiles but assigns each to the
   * other's field.
   */
  protected ActivityCompressImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, RelativeLayout banner1, CardView btnStop, CardView cardCompress,
      CardView cardMain, CardView cardNoCompress, CardView cardQuality, CardView cardResolution,
      CardView cardSmaller, LinearLayout customQuality, LinearLayout format, ImageView imgAnim,
      ImageView imgCardQuality, ImageView imgCardSmall, ImageView imgCustomQuality,
      ImageView imgCustomResolution, ImageView imgFormat, ImageView imgGif, ImageView imgHigh,
      ImageView imgJpg, ImageView imgLarge, ImageView imgLin, ImageView imgMax,
      ImageView imgMedium, ImageView imgMediums, ImageView imgNo, ImageView imgOpenClose,
      ImageView imgOptimize, ImageView imgPdf, ImageView imgPng, ImageView imgResolution,
      ImageView imgSmall, ImageView imgSwitchQuality, ImageView imgWebp, LinearLayout linCompress,
      LinearLayout linCompressQuality, LinearLayout linCustomQuality, LinearLayout linFormat,
      LinearLayout linLarge, LinearLayout linMain, LinearLayout linMakeSmaller,
      LinearLayout linMedium, LinearLayout linOpenCloseQuality, LinearLayout linQuality,
      LinearLayout linRadioButtons, LinearLayout linRes, LinearLayout linResQuality,
      LinearLayout linSmall, RelativeLayout nextBtn, ProgressBar progress, LinearLayout progressBar,
      ProgressBar progressBarCircle, LinearLayout radios, LinearLayout rdCustomResolution,
      LinearLayout rdGif, CardView rdHigh, LinearLayout rdJpg, CardView rdMain, CardView rdMax,
      CardView rdMedium, CardView rdOptimize, LinearLayout rdPdf, LinearLayout rdWebp,
      LinearLayout rdpng, RecyclerView recycler, RecyclerView recyclerQuality,
      RelativeLayout rlContainer, ScrollView scroll, SeekBar seekBar, ToolbarBinding tools,
      TextView txtCustomResolution, TextView txtIncreaseProgress, TextView txtLargeSize,
      TextView txtLength, TextView txtMediumSize, TextView txtProgress, TextView txtProgresstitle,
      TextView txtResolution, TextView txtSize, TextView txtSmallSize) {
    // _localFieldCount is passed through unchanged for ViewDataBinding to use.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check.
    this.banner = banner;
    this.banner1 = banner1;
    this.btnStop = btnStop;
    this.cardCompress = cardCompress;
    this.cardMain = cardMain;
    this.cardNoCompress = cardNoCompress;
    this.cardQuality = cardQuality;
    this.cardResolution = cardResolution;
    this.cardSmaller = cardSmaller;
    this.customQuality = customQuality;
    this.format = format;
    this.imgAnim = imgAnim;
    this.imgCardQuality = imgCardQuality;
    this.imgCardSmall = imgCardSmall;
    this.imgCustomQuality = imgCustomQuality;
    this.imgCustomResolution = imgCustomResolution;
    this.imgFormat = imgFormat;
    this.imgGif = imgGif;
    this.imgHigh = imgHigh;
    this.imgJpg = imgJpg;
    this.imgLarge = imgLarge;
    this.imgLin = imgLin;
    this.imgMax = imgMax;
    this.imgMedium = imgMedium;
    this.imgMediums = imgMediums;
    this.imgNo = imgNo;
    this.imgOpenClose = imgOpenClose;
    this.imgOptimize = imgOptimize;
    this.imgPdf = imgPdf;
    this.imgPng = imgPng;
    this.imgResolution = imgResolution;
    this.imgSmall = imgSmall;
    this.imgSwitchQuality = imgSwitchQuality;
    this.imgWebp = imgWebp;
    this.linCompress = linCompress;
    this.linCompressQuality = linCompressQuality;
    this.linCustomQuality = linCustomQuality;
    this.linFormat = linFormat;
    this.linLarge = linLarge;
    this.linMain = linMain;
    this.linMakeSmaller = linMakeSmaller;
    this.linMedium = linMedium;
    this.linOpenCloseQuality = linOpenCloseQuality;
    this.linQuality = linQuality;
    this.linRadioButtons = linRadioButtons;
    this.linRes = linRes;
    this.linResQuality = linResQuality;
    this.linSmall = linSmall;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.radios = radios;
    this.rdCustomResolution = rdCustomResolution;
    this.rdGif = rdGif;
    this.rdHigh = rdHigh;
    this.rdJpg = rdJpg;
    this.rdMain = rdMain;
    this.rdMax = rdMax;
    this.rdMedium = rdMedium;
    this.rdOptimize = rdOptimize;
    this.rdPdf = rdPdf;
    this.rdWebp = rdWebp;
    this.rdpng = rdpng;
    this.recycler = recycler;
    this.recyclerQuality = recyclerQuality;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.seekBar = seekBar;
    this.tools = tools;
    this.txtCustomResolution = txtCustomResolution;
    this.txtIncreaseProgress = txtIncreaseProgress;
    this.txtLargeSize = txtLargeSize;
    this.txtLength = txtLength;
    this.txtMediumSize = txtMediumSize;
    this.txtProgress = txtProgress;
    this.txtProgresstitle = txtProgresstitle;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
    this.txtSmallSize = txtSmallSize;
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are handed on to LayoutInflater unchanged, so a null root gives an
    // unattached view.
    return ViewDataBinding.<ActivityCompressImageBinding>inflateInternal(inflater, R.layout.activity_compress_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so it leads to the null-root, unattached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top view's XML layout params are not resolved against any parent, and
    // the caller must attach the result.
    return ViewDataBinding.<ActivityCompressImageBinding>inflateInternal(inflater, R.layout.activity_compress_image, null, false, component);
  }

  public static ActivityCompressImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_compress_image, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned by bind is cast to this type.
    return (ActivityCompressImageBinding)bind(component, view, R.layout.activity_compress_image);
  }
}
