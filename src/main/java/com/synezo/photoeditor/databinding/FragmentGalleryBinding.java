/*
 * Exposes the views of fragment_gallery as final fields and gives static inflate and bind entry
 * points. Every inflate overload ends in inflateInternal with R.layout.fragment_gallery, and the
 * non-deprecated ones fill in DataBindingUtil's default component. FragmentGalleryBindingImpl
 * builds the object by calling this constructor with the views that mapBindings found in slots 0
 * to 7.
 */
package com.synezo.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for the fragment_gallery layout, the gallery's album list and image grid. Each field
 * holds one view of that layout, named by its id.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderName;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relAlbimList;

  @NonNull
  public final RelativeLayout relGalleryList;

  /**
   * Not a child view but the layout's root itself: the Impl passes bindings[0] here and tags it
   * "layout/fragment_gallery_0".
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoListAlbums;

  /**
   * Parameters follow field-name order, not slot order. The Impl casts bindings[5], [4], [7], [1],
   * [3], [0], [6], [2] into them, so adding or moving a view means changing both lists together.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderName, LinearLayout linMain, ProgressBar progressBar,
      RelativeLayout relAlbimList, RelativeLayout relGalleryList, RelativeLayout rlContainer,
      RecyclerView videoList, RecyclerView videoListAlbums) {
    // The Impl passes 0 as the local field count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
    this.linMain = linMain;
    this.progressBar = progressBar;
    this.relAlbimList = relAlbimList;
    this.relGalleryList = relGalleryList;
    this.rlContainer = rlContainer;
    this.videoList = videoList;
    this.videoListAlbums = videoListAlbums;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below fails unless view was inflated
    // from fragment_gallery.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_gallery, as its tag selects the binding class.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
