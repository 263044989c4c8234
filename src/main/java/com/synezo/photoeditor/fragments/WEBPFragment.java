/*
 * Lists the WEBP images saved by the app in a three-column grid and lets the user view, share and
 * delete them, one at a time or several at once in a multi-select action mode. Loading runs on an
 * RxJava io thread. On Android Q and later it queries MediaStore for rows whose relative path
 * contains Pictures/Compress Photo and whose MIME type is image/webp; on earlier versions it lists
 * Constants.targetPath for ".webp" names. The adapter is built on the main thread once loading
 * finishes. imageModelList and selectImageModelList are shared by the adapter, the action-mode
 * callback and the delete paths, and isMultiSelect decides whether a tap opens the viewer or
 * toggles selection. Subscriptions go into the host's disposable, so the host must be a
 * BaseActivity.
 */
package com.synezo.photoeditor.fragments;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.activities.ViewerActivity;
import com.synezo.photoeditor.adapter.AllImagesAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.FragmentBinding;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.Constants;
import com.synezo.photoeditor.utils.ImageClickListener;
import com.synezo.photoeditor.utils.TwoButtonDialogListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Passed to the adapter as its ImageClickListener, so taps, long presses and popup requests on
 * grid cells arrive in onFullView, onLongPress and onClick.
 */
public class WEBPFragment extends Fragment implements ImageClickListener {
    FragmentBinding fragmentBinding;
    AllImagesAdapter allImagesAdapter;

    /**
     * Replaced with a new list on each load by getFiles or getListUsingUri, then edited in place
     * by refresh and the delete paths; positions reported by the adapter index into it.
     */
    ArrayList<ImageModel> imageModelList;
    Context context;
    /**
     * Created once in onCreateView and the same object is handed to the adapter, so it is cleared
     * rather than replaced.
     */
    ArrayList<ImageModel> selectImageModelList;
    /**
     * Directory listing used only below Android Q and read by getListImages.
     */
    File[] files;
    String path;
    /**
     * Set in onCreateActionMode; multiSelectList and refreshMulti use it only while isMultiSelect
     * is true.
     */
    ActionMode actionMode;
    boolean isMultiSelect = false;
    /**
     * Written by deleteSelectedInBackground and read in onImagesDeleted to decide whether to show
     * the error toast.
     */
    boolean isError = false;

    /**
     * Callback for the contextual action bar started by onLongPress. onDestroyActionMode runs
     * whenever the mode finishes, so it resets the flag and the selection whatever way the mode
     * ends.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            mode.getMenuInflater().inflate(R.menu.action_menu, menu);
            actionMode = mode;
            return true;
        }


        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // Deletion waits for the dialog. OK starts the background delete, which finishes
                // the mode itself; Cancel finishes the mode here, which drops the selection.
                AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        deleteImages(mode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        mode.finish();
                    }
                });
            } else if (item.getItemId() == R.id.action_share) {
                // The whole selection is shared in one go, and finishing the mode then clears it.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
            }
            // true marks the click as handled for every item, including one matching neither id.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isMultiSelect = false;
            // Clearing here means that leaving the mode by back, share, cancel or delete leaves no
            // stale selection for the adapter to draw.
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context = getActivity();
        selectImageModelList = new ArrayList<>();
        // Loading starts as soon as the view is inflated; the list and the adapter do not exist
        // until onImagesLoaded runs.
        openProgress();
        return fragmentBinding.getRoot();
    }

    private void openProgress() {
        // The container is disabled first so nothing can be tapped while imageModelList is still
        // being built off the main thread.
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(this::loadImagesInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImagesLoaded, throwable -> {
                    // Every load error, whatever its cause, ends here with the read-permission
                    // toast, and the adapter is not created.
                    hideProgressBar();
                    Toast.makeText(context, R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
                }));
    }

    public Boolean loadImagesInBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getListUsingUri();
        } else {
            getFiles();
        }
        // The Boolean only gives fromCallable a non-null value to emit. The images are left in
        // imageModelList, and onImagesLoaded ignores the value.
        return false;
    }

    public void onImagesLoaded(Boolean result) {
        hideProgressBar();
        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
        // Ordering is left to the adapter's sortData. isAvailable then chooses between the grid
        // and the empty placeholder.
        allImagesAdapter.sortData();
        isAvailable();
    }

    private void getFiles() {
        imageModelList = new ArrayList<>();
        // A missing folder is created, so a first run gives an empty listing. listFiles can still
        // return null, for example on an I/O error, and the check below covers that.
        File file = new File(Constants.targetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        files = file.listFiles();
        // With no files the list stays empty, and isAvailable later shows the placeholder.
        if (files != null && files.length != 0)
            getListImages();
    }

    private void getListImages() {
        for (int i = 0; i < files.length; i++) {
            // Only the name suffix is checked, and case matters, so "photo.WEBP" is skipped.
            if (files[i].getName().endsWith(".webp")) {
                File file = files[i];
                double bytes = file.length();
                double kilobytes = (bytes / 1024);
                double megabytes = (kilobytes / 1024);
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
                // The decimal separator is forced to '.', so the MB text looks the same in every
                // locale.
                symbols.setDecimalSeparator('.');
                symbols.setGroupingSeparator('.');
                String imageSize;
                // Sizes above one mebibyte are shown in MB with two decimals and smaller ones in
                // rounded KB. For example, 3,145,728 bytes is 3072 KB or 3.0 MB and shows "3.00
                // MB"; 512,000 bytes is 500 KB or about 0.49 MB and shows "500 KB". Exactly
                // 1,048,576 bytes is 1.0 MB, which is not above 1, so it shows "1024 KB".
                if (megabytes > 1) {
                    imageSize = new DecimalFormat("0.00", symbols).format(megabytes).concat(" MB");
                } else {
                    imageSize = new DecimalFormat("0").format(Math.round(kilobytes)).concat(" KB");
                }
                // The third argument is the text after the last dot, "webp" for "/x/pic.webp",
                // whereas getListUsingUri passes the MIME type "image/webp" in that slot.
                imageModelList.add(new ImageModel(file.getAbsolutePath(), file.lastModified(),
                        file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1), imageSize));
            }
        }
    }

    private void getListUsingUri() {
        imageModelList = new ArrayList<>();
        Uri mediaStoreUri;
        String selection = null;
        // Environment.DIRECTORY_PICTURES is "Pictures", so this is the relative path
        // "Pictures/Compress Photo".
        path = Environment.DIRECTORY_PICTURES + "/Compress Photo";
        String[] selectionArgs = null;
        mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        selection = MediaStore.Images.Media.RELATIVE_PATH
                + " like ? ";
        // The % wildcards on both sides make LIKE match any RELATIVE_PATH that contains the path,
        // including its subfolders.
        selectionArgs = new String[]{
                "%" + path + "%"
        };
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
        };
        // Rows come newest first by modification time; the adapter's sortData runs after this.
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor = getActivity().getContentResolver().query(
                mediaStoreUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );

        // A null cursor or zero rows leaves the list empty.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String fileName = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    // getColumnIndex returns -1 for an absent column; every column read here is in
                    // the projection.
                    long byteSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    // The row id is appended to the images collection URI. The resulting content
                    // URI is stored as a string, and the share and delete paths turn it back with
                    // Uri.parse.
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED));
                    String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    // WEBP is filtered here by MIME type rather than in the query, so other
                    // formats in the folder are read and skipped.
                    if ("image/webp".equals(mimeType))
                        imageModelList.add(new ImageModel(String.valueOf(contentUri), date, mimeType, AppConstants.getSize(byteSize)));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public void hideProgressBar() {
        // rlContainer and all its descendants become tappable again.
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * setEnabled on a ViewGroup does not reach its children, so each descendant is set depth-first
     * by recursion.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int idx = 0; idx < ((ViewGroup) view).getChildCount(); idx++)
                setViewInteract(((ViewGroup) view).getChildAt(idx), enabled);
        }
    }

    public void refresh(List<ImageModel> newImages) {
        // New items are appended with no duplicate check, and sorting is skipped while the adapter
        // does not exist yet.
        imageModelList.addAll(newImages);
        if (allImagesAdapter != null)
            allImagesAdapter.sortData();
        isAvailable();
    }

    private void multiSelectList(ImageModel imageModel) {
        if (isMultiSelect) {
            // contains and remove match through ImageModel.equals, so tapping a selected item
            // deselects it.
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
            } else {
                selectImageModelList.add(imageModel);
            }
            // The title is the count, a space and the "selected" string, for example "3 " followed
            // by that word.
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));

        }
        // The grid is redrawn even when multi-select is off.
        allImagesAdapter.notifyDataSetChanged();
    }

    public void refreshMulti() {
        // Does nothing outside multi-select. finish also runs onDestroyActionMode, which clears
        // the selection too.
        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }

    public void isAvailable() {
        // imageModelList must exist by now. The empty branch also loads the no-data drawable with
        // Glide.
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }
    }

    public void deleteImages(final ActionMode mode) {
        // The UI stays disabled until onImagesDeleted runs on the main thread.
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(this::deleteSelectedInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> onImagesDeleted(mode, deleted)));
    }

    /**
     * Runs on the io scheduler and returns the items it deleted; onImagesDeleted drops them from
     * imageModelList on the main thread. On Q and above, ContentResolver.delete can throw for a
     * row; below Q, File.delete can fail. Either way that item stays and isError is set.
     */
    public List<ImageModel> deleteSelectedInBackground() {
        isError = false;
        List<ImageModel> deleted = new ArrayList<>();
        // Each selected item is tried once in order, and a failure does not stop the rest.
        for (int i = 0; i < selectImageModelList.size(); i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    getActivity().getContentResolver().delete(Uri.parse(selectImageModelList.get(i).getImageUri()), null, null);
                    deleted.add(selectImageModelList.get(i));
                } catch (Exception e) {
                    isError = true;
                }
            } else {
                File file = new File(selectImageModelList.get(i).getImageUri());
                if (file.delete()) {
                    deleted.add(selectImageModelList.get(i));
                } else {
                    isError = true;
                }
                // Unlike the single-item paths, the gallery refresh here runs whether or not the
                // file was deleted.
                AppConstants.refreshGallery(getActivity(), file);
            }
        }
        return deleted;
    }

    /**
     * The selection is cleared before the mode finishes. The error toast reports only the items
     * that could not be deleted.
     */
    public void onImagesDeleted(ActionMode mode, List<ImageModel> deleted) {
        hideProgressBar();
        // removeAll matches by equals, so only items reported as deleted leave the grid and failed
        // ones stay visible.
        imageModelList.removeAll(deleted);
        allImagesAdapter.notifyDataSetChanged();
        selectImageModelList.clear();
        isAvailable();
        // Finishing the mode runs onDestroyActionMode, which turns multi-select off.
        mode.finish();
        if (isError) {
            Toast.makeText(context, R.string.unable_to_delete_some_of_the_images, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * VIEW_IMAGES is the request code used in onFullView. When the viewer reports isChanged, the returned
     * image's source is deleted and the image leaves the list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.VIEW_IMAGES && data != null && data.getExtras().getBoolean("isChanged")) {
            ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
            // The viewer returns a model rather than a position, so the position is found by
            // equality with it.
            int pos = imageModelList.indexOf(imageModel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                    imageModelList.remove(pos);
                    // notifyItemRemoved updates only that cell instead of rebinding the whole
                    // grid.
                    allImagesAdapter.notifyItemRemoved(pos);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();

                }
            } else {
                // Below Q the stored image URI is a plain file path.
                File file = new File(imageModel.getImageUri());
                if (file.delete()) {
                    AppConstants.refreshGallery(getActivity(), file);
                    imageModelList.remove(pos);
                    allImagesAdapter.notifyItemRemoved(pos);
                } else {
                    Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                }
            }
            isAvailable();
        }
    }

    @Override
    public void onClick(int position, View view) {
        // The popup is anchored to the tapped cell.
        final PopupMenu menu = new PopupMenu(context, view);
        menu.inflate(R.menu.image_menu);
        Menu menuItems = menu.getMenu();
        for (int i = 0; i < menuItems.size(); ++i) {
            // Each menu item gets the app font through AppConstants.applyFontToMenuItem.
            AppConstants.applyFontToMenuItem(menuItems.getItem(i), context);
        }
        // The model is captured now, while position is reused later in the dialog callback to
        // remove the cell.
        ImageModel imageModel = imageModelList.get(position);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                        } else {
                            // Below Q the stored value is a file path, so it is wrapped by the
                            // FileProvider whose authority is the package name plus ".provider".
                            // On Q the stored value is already a content URI.
                            AppConstants.shareImage(getActivity(), FileProvider.getUriForFile(getActivity(), context.getPackageName() + ".provider", new File(imageModel.getImageUri())));
                        }
                        return true;
                    case R.id.delete:
                        AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                            @Override
                            public void onOk() {
                                // The per-version deletion matches onActivityResult, but removal
                                // uses the tapped position.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    try {
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } catch (Exception e) {
                                        Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    File file = new File(imageModel.getImageUri());
                                    if (file.delete()) {
                                        // The gallery is refreshed only after a successful delete.
                                        AppConstants.refreshGallery(getActivity(), file);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } else {
                                        Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // This runs after a failure too, so the placeholder always matches
                                // the list.
                                isAvailable();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        return true;
                    default:
                        return false;
                }
            }
        });
        menu.show();
    }


    @Override
    public void onFullView(int position) {
        // While multi-select is on, a tap toggles selection instead of opening the viewer.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // The whole list is passed along with the start position; the viewer's result comes
            // back to onActivityResult under Constants.VIEW_IMAGES.
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int position, View view) {
        isMultiSelect = true;
        // The callback's onCreateActionMode assigns actionMode, which multiSelectList then uses to
        // set the title.
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }

}
