/*
 * Turns layout resource ids and view tags into binding objects for this app's 28 layouts.
 * getDataBinder maps a resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout and constructs
 * the matching binding class. getLayoutId runs the reverse path, from a tag string back to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names a binding variable id
 * through InnerBrLookup. All tables are static and filled once in static initializers, so the
 * constants, both layout tables and the switch cases must be kept in step when a layout is added
 * or renamed.
 */
package com.synezo.photoeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synezo.photoeditor.databinding.ActivityCompareImageBindingImpl;
import com.synezo.photoeditor.databinding.ActivityCompressImageBindingImpl;
import com.synezo.photoeditor.databinding.ActivityDisplayImageBindingImpl;
import com.synezo.photoeditor.databinding.ActivityGalleryBindingImpl;
import com.synezo.photoeditor.databinding.ActivityImageDetailsBindingImpl;
import com.synezo.photoeditor.databinding.ActivityMainBindingImpl;
import com.synezo.photoeditor.databinding.ActivityPrivacyPolicyBindingImpl;
import com.synezo.photoeditor.databinding.ActivityProHelpBindingImpl;
import com.synezo.photoeditor.databinding.ActivitySplashBindingImpl;
import com.synezo.photoeditor.databinding.ActivityUserAgreementBindingImpl;
import com.synezo.photoeditor.databinding.ActivityViewerBindingImpl;
import com.synezo.photoeditor.databinding.DialogBackBindingImpl;
import com.synezo.photoeditor.databinding.DialogCustomResolutionBindingImpl;
import com.synezo.photoeditor.databinding.DialogDeleteBindingImpl;
import com.synezo.photoeditor.databinding.DialogLoadingBindingImpl;
import com.synezo.photoeditor.databinding.DialogPdfNameBindingImpl;
import com.synezo.photoeditor.databinding.DialogPremiumBindingImpl;
import com.synezo.photoeditor.databinding.FragmentBindingImpl;
import com.synezo.photoeditor.databinding.FragmentGalleryBindingImpl;
import com.synezo.photoeditor.databinding.FragmentSAFBindingImpl;
import com.synezo.photoeditor.databinding.ItemAllImagesBindingImpl;
import com.synezo.photoeditor.databinding.ItemCompressImagesBindingImpl;
import com.synezo.photoeditor.databinding.ItemDataBindingImpl;
import com.synezo.photoeditor.databinding.ItemDirectoryBindingImpl;
import com.synezo.photoeditor.databinding.ItemFullViewBindingImpl;
import com.synezo.photoeditor.databinding.ItemImagesBindingImpl;
import com.synezo.photoeditor.databinding.ItemQualityBindingImpl;
import com.synezo.photoeditor.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here has four linked parts: a private constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup, and one case in the single-view
 * getDataBinder. Dropping any one of them breaks either binding creation or the reverse tag lookup
 * for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 28 and none is 0. SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder reads 0 as a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYCOMPAREIMAGE = 1;

  private static final int LAYOUT_ACTIVITYCOMPRESSIMAGE = 2;

  private static final int LAYOUT_ACTIVITYDISPLAYIMAGE = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 7;

  private static final int LAYOUT_ACTIVITYPROHELP = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 10;

  private static final int LAYOUT_ACTIVITYVIEWER = 11;

  private static final int LAYOUT_DIALOGBACK = 12;

  private static final int LAYOUT_DIALOGCUSTOMRESOLUTION = 13;

  private static final int LAYOUT_DIALOGDELETE = 14;

  private static final int LAYOUT_DIALOGLOADING = 15;

  private static final int LAYOUT_DIALOGPDFNAME = 16;

  private static final int LAYOUT_DIALOGPREMIUM = 17;

  private static final int LAYOUT_FRAGMENT = 18;

  private static final int LAYOUT_FRAGMENTGALLERY = 19;

  private static final int LAYOUT_FRAGMENTSAF = 20;

  private static final int LAYOUT_ITEMALLIMAGES = 21;

  private static final int LAYOUT_ITEMCOMPRESSIMAGES = 22;

  private static final int LAYOUT_ITEMDATA = 23;

  private static final int LAYOUT_ITEMDIRECTORY = 24;

  private static final int LAYOUT_ITEMFULLVIEW = 25;

  private static final int LAYOUT_ITEMIMAGES = 26;

  private static final int LAYOUT_ITEMQUALITY = 27;

  /**
   * Highest local id. It equals the 28 passed as initial capacity to both lookup tables, but those
   * are only starting sizes, so a further entry still fits.
   */
  private static final int LAYOUT_TOOLBAR = 28;

  /**
   * Maps an R.layout resource id to one of the constants above. A resource id that is not in the
   * table yields 0 from get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Each put pairs one layout with its constant; a repeated key would keep only the
    // last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compare_image, LAYOUT_ACTIVITYCOMPAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_image, LAYOUT_ACTIVITYCOMPRESSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_image, LAYOUT_ACTIVITYDISPLAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_help, LAYOUT_ACTIVITYPROHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer, LAYOUT_ACTIVITYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back, LAYOUT_DIALOGBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_resolution, LAYOUT_DIALOGCUSTOMRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_name, LAYOUT_DIALOGPDFNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment, LAYOUT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_a_f, LAYOUT_FRAGMENTSAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_images, LAYOUT_ITEMALLIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress_images, LAYOUT_ITEMCOMPRESSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data, LAYOUT_ITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_view, LAYOUT_ITEMFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quality, LAYOUT_ITEMQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main gives 6 (LAYOUT_ACTIVITYMAIN), while a resource id for a
    // layout not listed here gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table skip the tag check entirely and fall through to return null, so
    // their views need no tag for this method.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 28, so an unknown layout
      // never touches the view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails fast with a RuntimeException, unlike the
      // unknown-layout case, which returns null quietly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, of the form layout/<name>_0, and builds the binding
      // from the component and the view. Any other tag ends in an IllegalArgumentException, so a
      // case never returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPAREIMAGE: {
          // The string literal is the receiver of equals, so a tag that is some other object type
          // just compares unequal and reaches the throw below.
          if ("layout/activity_compare_image_0".equals(tag)) {
            return new ActivityCompareImageBindingImpl(component, view);
          }
          // A mismatch means the tag names a different layout than the id passed in. The message
          // carries the received tag so the layout it came from can be seen.
          throw new IllegalArgumentException("The tag for activity_compare_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSIMAGE: {
          if ("layout/activity_compress_image_0".equals(tag)) {
            return new ActivityCompressImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYIMAGE: {
          if ("layout/activity_display_image_0".equals(tag)) {
            return new ActivityDisplayImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: layoutId R.layout.activity_main with tag layout/activity_main_0 returns a new
          // ActivityMainBindingImpl, but the same id with tag layout/activity_gallery_0 throws
          // here.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROHELP: {
          if ("layout/activity_pro_help_0".equals(tag)) {
            return new ActivityProHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWER: {
          if ("layout/activity_viewer_0".equals(tag)) {
            return new ActivityViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACK: {
          if ("layout/dialog_back_0".equals(tag)) {
            return new DialogBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMRESOLUTION: {
          if ("layout/dialog_custom_resolution_0".equals(tag)) {
            return new DialogCustomResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDFNAME: {
          if ("layout/dialog_pdf_name_0".equals(tag)) {
            return new DialogPdfNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new DialogPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        // The layout named just fragment expects the tag layout/fragment_0, built with the same
        // name plus _0 pattern as every other case.
        case  LAYOUT_FRAGMENT: {
          if ("layout/fragment_0".equals(tag)) {
            return new FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // The resource name fragment_s_a_f keeps its underscores in the tag string, while the
        // binding class is spelled FragmentSAFBindingImpl, so the two forms are not
        // interchangeable.
        case  LAYOUT_FRAGMENTSAF: {
          if ("layout/fragment_s_a_f_0".equals(tag)) {
            return new FragmentSAFBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_a_f is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLIMAGES: {
          if ("layout/item_all_images_0".equals(tag)) {
            return new ItemAllImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPRESSIMAGES: {
          if ("layout/item_compress_images_0".equals(tag)) {
            return new ItemCompressImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compress_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATA: {
          if ("layout/item_data_0".equals(tag)) {
            return new ItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORY: {
          if ("layout/item_directory_0".equals(tag)) {
            return new ItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLVIEW: {
          if ("layout/item_full_view_0".equals(tag)) {
            return new ItemFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUALITY: {
          if ("layout/item_quality_0".equals(tag)) {
            return new ItemQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // in the switch above either returns or throws.
    return null;
  }

  /**
   * Handles a layout whose content is given as several root views. The expected tag is read from
   * the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this method returns null for every id. A known layout whose
      // first view has no tag still throws above before getting here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. For example, layout/toolbar_0
   * gives R.layout.toolbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 without touching the map, the same value returned for a tag that is
    // not listed.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. get returns null for an unlisted tag such as layout/toolbar_1,
    // and the next line turns that into 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers receive null for an
    // unknown id rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below. The list is newly built on every call, so
    // callers may keep or change it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's base adapters mapper is created on each call, not cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the binding variable ids known here, keyed by id and read only by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Example: convertBrIdToString(1) returns RowModel and convertBrIdToString(0) returns _all.
      sKeys.put(1, "RowModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings the getDataBinder cases
   * compare against, so a tag changed in one place must be changed in the other too.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is a layout name wrapped as layout/<name>_0, mapped to that layout's resource id.
      // This is the inverse of the tag check in getDataBinder.
      sKeys.put("layout/activity_compare_image_0", R.layout.activity_compare_image);
      sKeys.put("layout/activity_compress_image_0", R.layout.activity_compress_image);
      sKeys.put("layout/activity_display_image_0", R.layout.activity_display_image);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_image_details_0", R.layout.activity_image_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_pro_help_0", R.layout.activity_pro_help);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_viewer_0", R.layout.activity_viewer);
      sKeys.put("layout/dialog_back_0", R.layout.dialog_back);
      sKeys.put("layout/dialog_custom_resolution_0", R.layout.dialog_custom_resolution);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_pdf_name_0", R.layout.dialog_pdf_name);
      sKeys.put("layout/dialog_premium_0", R.layout.dialog_premium);
      sKeys.put("layout/fragment_0", R.layout.fragment);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_s_a_f_0", R.layout.fragment_s_a_f);
      sKeys.put("layout/item_all_images_0", R.layout.item_all_images);
      sKeys.put("layout/item_compress_images_0", R.layout.item_compress_images);
      sKeys.put("layout/item_data_0", R.layout.item_data);
      sKeys.put("layout/item_directory_0", R.layout.item_directory);
      sKeys.put("layout/item_full_view_0", R.layout.item_full_view);
      sKeys.put("layout/item_images_0", R.layout.item_images);
      sKeys.put("layout/item_quality_0", R.layout.item_quality);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
