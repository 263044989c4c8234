/*
 * Loads PNG images from an app picture folder into a three-column grid and lets the user view,
 * share or delete them one at a time or in bulk through a multi-select action mode. On Android Q
 * and later the list comes from a MediaStore query on relative path, filtered to image/png;
 * earlier versions list the files in Constants.targetPath that end in ".png". Loading and bulk
 * deletion run on the io scheduler and deliver their results on the main thread, and the progress
 * bar disables every view under rlContainer while they run. imageModelList is the list the adapter
 * draws, the viewer receives and every delete path edits, while selectImageModelList holds the
 * multi-select picks and is emptied whenever the action mode ends.
 */
package com.synezo.photoeditor.fragments;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Receives grid events through ImageClickListener, since it passes itself to AllImagesAdapter; the
 * positions given to onClick, onFullView and onLongPress are used directly as indexes into
 * imageModelList.
 */
public class PNGFragment extends Fragment implements ImageClickListener {

    /**
     * imageModelList is replaced by a new list on each load and stays null until the background
     * load assigns it; selectImageModelList is created in onCreateView and shared with the
     * adapter.
     */
    ArrayList<ImageModel> imageModelList, selectImageModelList;
    FragmentBinding fragmentBinding;
    /**
     * Filled by getFiles and read by getListImages, only on the pre-Q path.
     */
    File[] files;
    Context context;
    AllImagesAdapter allImagesAdapter;
    /**
     * Set only on the Q path and used to build the RELATIVE_PATH LIKE pattern.
     */
    String path;
    /**
     * True from a long press until the action mode ends; while it is set, a tap toggles selection
     * instead of opening the viewer.
     */
    boolean isMultiSelect = false;
    /**
     * Assigned in onCreateActionMode; multiSelectList sets its title and refreshMulti finishes it.
     */
    ActionMode actionMode;
    /**
     * Drives the contextual action bar that onLongPress starts for bulk delete and share.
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
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // On OK, deleteImages deletes in the background and onImagesDeleted finishes the mode
            // later; Cancel finishes it at once, which clears the selection through
            // onDestroyActionMode.
            if (item.getItemId() == R.id.action_delete) {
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

                // Returns before the dialog is answered, so the mode stays open until a listener
                // finishes it.
                return true;

            } else if (item.getItemId() == R.id.action_share) {

                // Shares every selected item, then ends the mode, which clears the selection.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
                return true;
            }
            // Any other item is also reported as handled, with no action.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Runs however the mode ends (cancel, share, finished delete or refreshMulti), so the
            // adapter redraws with no items marked.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context = getActivity();
        // Created before loading starts so the adapter built in onImagesLoaded receives a non-null
        // selection list.
        selectImageModelList = new ArrayList<>();
        // Loading starts from onCreateView, so every view creation reloads the list.
        openProgress();
        return fragmentBinding.getRoot();
    }

    /**
     * The host activity must be a BaseActivity, or the cast fails. Any error from the load hides
     * the progress bar and shows the read-permission toast; the grid is then never set up.
     */
    private void openProgress() {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(this::loadImagesInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImagesLoaded, throwable -> {
                    hideProgressBar();
                    Toast.makeText(context, R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
                }));
    }

    /**
     * Runs on the io thread; its only effect is filling imageModelList, and the constant false it
     * returns is ignored by onImagesLoaded.
     */
    public Boolean loadImagesInBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getListUsingUri();
        } else {
            getFiles();
        }
        return false;
    }

    public void onImagesLoaded(Boolean results) {
        hideProgressBar();
        // The layout manager and adapter are set only after the load, because the adapter is built
        // around the filled list and shares it, so later list edits need a notify call.
        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
        allImagesAdapter.sortData();
        // Switches between the grid and the empty-state view based on the loaded count.
        isAvailable();
    }

    private void getFiles() {
        imageModelList = new ArrayList<>();
        File file = new File(Constants.targetPath);
        // mkdir creates only the last folder; if that fails or the folder cannot be read,
        // listFiles returns null and the list stays empty.
        if (!file.exists()) {

            file.mkdir();
        }
        files = file.listFiles();

        // Guards against null or an empty folder, so getListImages always sees at least one entry.
        if (files != null && files.length != 0) {
            getListImages();
        }
    }

    private void getListImages() {
        File myImage;

        double length, kilobytes, megabytes;
        for (int i = 0; i < files.length; i++) {

            // The suffix check is case-sensitive, so "photo.PNG" is skipped.
            if (files[i].getName().endsWith(".png")) {
                myImage = files[i];
                length = myImage.length();
                // For example, 3,145,728 bytes gives 3072 KB and 3.0 MB, shown as "3.00 MB",
                // while 512,000 bytes gives 500.0 KB and about 0.49 MB, shown as "500 KB".
                kilobytes = length / 1024;
                megabytes = kilobytes / 1024;

                // Built per file; forcing '.' makes a locale such as German show "3.00 MB" rather
                // than "3,00 MB".
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
                otherSymbols.setDecimalSeparator('.');
                otherSymbols.setGroupingSeparator('.');

                String size;
                // Strictly greater than 1 MB: exactly 1,048,576 bytes gives megabytes 1.0 and
                // falls to the KB branch as "1024 KB".
                if (megabytes > 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", otherSymbols);
                    size = decimalFormat.format(megabytes).concat(" MB");
                } else {
                    // Formats the rounded long with default symbols; the "0" pattern has no
                    // grouping or decimals.
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    size = decimalFormat.format(Math.round(kilobytes)).concat(" KB");
                }

                // Stores the absolute path as the image URI, File.lastModified in milliseconds,
                // the text after the last dot ("png") and the size string.
                imageModelList.add(new ImageModel(myImage.getAbsolutePath(),
                        myImage.lastModified(), myImage.getAbsolutePath().substring(myImage.getAbsolutePath().lastIndexOf(".") + 1), size));
            }

        }
    }

    private void getListUsingUri() {
        imageModelList = new ArrayList<>();
        // Environment.DIRECTORY_PICTURES is "Pictures", so the pattern becomes "%Pictures/Compress
        // Photo%".
        path = Environment.DIRECTORY_PICTURES + "/Compress Photo";

        // The LIKE selection matches any relative path containing that text, subfolders included,
        // and rows come back newest first by DATE_MODIFIED, which MediaStore keeps in seconds.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.MIME_TYPE}, MediaStore.Images.Media.RELATIVE_PATH + " like ? ",
                new String[]{"%" + path + "%"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        // moveToFirst is checked so the do-while never reads from an empty cursor.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {

                @SuppressLint("Range") String imageName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                // getColumnIndex returns -1 for a missing column; the SuppressLint only silences
                // the lint warning about that.
                @SuppressLint("Range") long imageSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                @SuppressLint("Range") String picUri = String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                @SuppressLint("Range") long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                @SuppressLint("Range") String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                @SuppressLint("Range") String mime = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                // The PNG filter is applied in code, not in the query, so other image types are
                // read and then skipped.
                if ("image/png".equals(mime)) {
                    imageModelList.add(new ImageModel(picUri, dateModified, mime, AppConstants.getSize(imageSize)));
                }

            } while (cursor.moveToNext());
        }
        // Closed whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
    }

    public void hideProgressBar() {
        // Re-enables every view under rlContainer, which showProgressBar disabled.
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Depth-first: sets the view itself, then recurses into each child of a ViewGroup.
     */
    private void setViewInteract(View root, boolean isTouchable) {
        root.setEnabled(isTouchable);

        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                setViewInteract(((ViewGroup) root).getChildAt(i), isTouchable);
        }
    }

    /**
     * Appends the given items to the current list with no duplicate check, sorts only once the
     * adapter exists, then updates the empty state; imageModelList must already be loaded.
     */
    public void refresh(List<ImageModel> list) {
        imageModelList.addAll(list);
        if (allImagesAdapter != null) {
            allImagesAdapter.sortData();
        }
        isAvailable();
    }

    /**
     * Toggles membership using contains and remove, which compare with ImageModel.equals; the
     * title is the count followed by the selected string.
     */
    private void multiSelectList(ImageModel imageModel) {
        if (isMultiSelect) {
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
            } else {
                selectImageModelList.add(imageModel);
            }
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));

        }
        // Called even outside multi-select, so the grid redraws either way.
        allImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Lets outside code end the multi-select; finish also triggers onDestroyActionMode, which
     * clears and notifies again.
     */
    public void refreshMulti() {
        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }

    public void isAvailable() {
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            // The placeholder image is loaded only when the list is empty.
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }

    }

    /**
     * Written on the io thread by deleteSelectedImages and read on the main thread in
     * onImagesDeleted once the result arrives; reset at the start of each run.
     */
    boolean isError = false;

    /**
     * The mode is passed along so it is finished only after deletion completes; this subscription
     * has no error handler.
     */
    public void deleteImages(ActionMode mode) {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(this::deleteSelectedImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((deleted) -> onImagesDeleted(mode, deleted)));
    }

    /**
     * Runs on the io scheduler and returns the items it deleted; imageModelList, which the grid
     * reads, is left to onImagesDeleted. An item whose delete throws (Q and later) or whose file
     * stays (before Q) sets isError and stays in the list, so it remains visible.
     */
    public List<ImageModel> deleteSelectedImages() {
        isError = false;
        List<ImageModel> deleted = new ArrayList<>();
        // Each selected item is tried on its own, so one failure does not stop the rest.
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
                // Called for every pre-Q file, whether or not its delete succeeded.
                AppConstants.refreshGallery(getActivity(), file);
            }
        }
        return deleted;
    }

    /**
     * Runs on the main thread after all deletes have been attempted, drops the deleted items from
     * the list, then finishes the action mode.
     */
    public void onImagesDeleted(ActionMode mode, List<ImageModel> deleted) {
        hideProgressBar();
        // removeAll matches by ImageModel.equals; since the removed items can be spread out, the
        // whole adapter is notified.
        imageModelList.removeAll(deleted);
        allImagesAdapter.notifyDataSetChanged();
        selectImageModelList.clear();
        isAvailable();
        // Finishing runs onDestroyActionMode, which clears the selection and notifies once more.
        mode.finish();

        if (isError){
            Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VIEW_IMAGES is the request code used in onFullView. When the viewer reports "isChanged", the
        // image it returns is deleted and removed from the grid.
        if (requestCode == Constants.VIEW_IMAGES) {
            if (data != null) {
                if (data.getExtras().getBoolean("isChanged")) {
                    ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
                    // The returned model is located with indexOf, which compares by
                    // ImageModel.equals.
                    int pos = imageModelList.indexOf(imageModel);

                    // Q and later delete through the content resolver; earlier versions delete the
                    // file and then refresh the gallery. On failure the item stays and a short
                    // toast is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                            imageModelList.remove(pos);
                            allImagesAdapter.notifyItemRemoved(pos);
                        } catch (Exception e) {
                            Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        File file = new File(imageModel.getImageUri());
                        if (file.delete()) {
                            AppConstants.refreshGallery(getActivity(), file);
                            imageModelList.remove(pos);
                            allImagesAdapter.notifyItemRemoved(pos);
                        } else {
                            Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Updates the empty state whether or not the delete succeeded.
                    isAvailable();
                }
            }
        }
    }


    @Override
    public void onClick(int position, View view) {
        // A new popup is built for each tap, with the shared font applied to every item.
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.image_menu);

        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            AppConstants.applyFontToMenuItem(item, context);
        }
        // Captured when the menu opens, so delete and share act on the tapped item even though the
        // dialog answers later.
        ImageModel imageModel = imageModelList.get(position);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.delete:
                        AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                            @Override
                            public void onOk() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    try {
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                        // Removes by the position captured when the menu opened,
                                        // not by looking the model up again.
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } catch (Exception e) {
                                        Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    File file = new File(imageModel.getImageUri());
                                    if (file.delete()) {
                                        AppConstants.refreshGallery(getActivity(), file);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } else {
                                        Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                isAvailable();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        return true;

                    case R.id.share:
                        // Q and later share the content URI directly; earlier versions wrap the
                        // file path with FileProvider under the authority package name +
                        // ".provider", which must match the provider declared in the manifest.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                        } else {
                            AppConstants.shareImage(getActivity(), FileProvider.getUriForFile(getActivity(), context.getPackageName() + ".provider", new File(imageModel.getImageUri())));
                        }
                        return true;
                }

                // Unhandled menu items return false.
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onFullView(int position) {
        // While multi-select is on, a tap adds or removes the item instead of opening the viewer.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // The whole list is passed so the viewer can move between images. VIEW_IMAGES identifies the
            // result in onActivityResult.
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }

    }

    @Override
    public void onLongPress(int position, View view) {
        isMultiSelect = true;
        // Starts the action mode before selecting, because onCreateActionMode assigns actionMode,
        // which multiSelectList needs to set its title.
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }
}
