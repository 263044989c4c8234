/*
 * Lists the app's saved JPEG images in a three-column grid and lets the user open, share or delete
 * them one at a time or as a multi-selection. Loading runs on an RxJava io thread: on Android 10
 * and above it queries MediaStore for image/jpeg rows whose relative path contains
 * Pictures/Compress Photo, and below that it scans Constants.targetPath for names ending in
 * ".jpg". The main-thread subscriber then builds the adapter. imageModelList and
 * selectImageModelList are the same instances the adapter draws from, so every change here is
 * followed by a notify call. A long press starts an ActionMode, and while isMultiSelect is true,
 * taps toggle selection instead of opening ViewerActivity.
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The adapter reports taps through the ImageClickListener methods, and each position it passes is
 * used as an index into imageModelList.
 */
public class JPGFragment extends Fragment implements ImageClickListener {
    Context context;
    View view;

    FragmentBinding fragmentBinding;
    AllImagesAdapter allImagesAdapter;
    /**
     * Filled by getFiles and read by getListImages on the pre-Android-10 path.
     */
    File[] files;

    /**
     * Each load creates a new list on the io thread, and the adapter is built with that same
     * instance, so a removal here needs a matching notify call to keep the grid in step.
     */
    ArrayList<ImageModel> imageModelList;
    /**
     * Created once in onCreateView and shared with the adapter, which uses it to mark selected
     * cells; it is emptied whenever the action mode ends.
     */
    ArrayList<ImageModel> selectImageModelList;

    int imageHeight, imageWidth;
    String path;
    ActionMode actionMode;
    /**
     * Set by both onLongPress and onCreateActionMode; while true, onFullView toggles selection
     * instead of opening the viewer.
     */
    boolean isMultiSelect = false;

    /**
     * Contextual action bar for multi-select: Delete asks for confirmation and Share sends the
     * whole selection, and ending the mode resets the selection.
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
            // False tells the framework the menu was not changed, so it is not redrawn.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        // The mode is not finished here, because onDestroyActionMode clears
                        // selectImageModelList; deleteImages reads the selection on its io thread
                        // and finishes the mode itself once the work is done.
                        deleteImages(mode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        // Cancelling the dialog also leaves multi-select and drops the selection.
                        mode.finish();
                    }
                });
                return true;
            } else if (item.getItemId() == R.id.action_share) {
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                // Finishing runs onDestroyActionMode, which clears the selection, so it must come
                // after shareMultipleImage has been given the list.
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and redrawing removes every selection mark from the grid.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        // Created before openProgress so the adapter built in the load subscriber gets this shared
        // instance.
        selectImageModelList = new ArrayList<>();
        // The binding must already be inflated here, because showProgressBar reaches into it.
        openProgress();
        view = fragmentBinding.getRoot();
        return view;
    }

    // load Files and set adapter
    private void openProgress() {
        // Disables every view under rlContainer until the load subscriber or error handler calls
        // hideProgressBar.
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(new Callable() {
            @Override
            public Object call() {

                // Android 10 (Q) and above reads through MediaStore; older versions list the
                // directory directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getListUsingUri();
                } else {
                    getFiles();
                }
                // The result is ignored; the callable runs only to fill imageModelList. It returns
                // false because fromCallable cannot emit null.
                return false;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        hideProgressBar();
                        // set RecyclerView
                        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
                        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, JPGFragment.this);
                        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
                        allImagesAdapter.sortData();
                        isAvailable();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgressBar();
                        // Every failure while loading ends here, so any exception shows the
                        // permission message, whatever its cause.
                        Toast.makeText(context, R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    // Load data if Android version < 10
    private void getFiles() {
        imageModelList = new ArrayList<>();
        File file = new File(Constants.targetPath);
        if (!file.exists()) {
            // mkdir creates only the last folder, so the directory is still missing if its parent
            // does not exist.
            file.mkdir();
        }
        files = file.listFiles();
        // listFiles returns null when the path is not a readable directory; in that case, as with
        // an empty folder, imageModelList stays empty.
        if (files != null && files.length != 0)
            getListImages();
    }

    private void getListImages() {
        for (int i = 0; i < files.length; i++) {
            // The match is case-sensitive, so names ending in ".JPG" or ".jpeg" are skipped.
            if (files[i].getName().endsWith(".jpg")) {
                File file = files[i];
                //get Image Size
                double kBytes = ((double) file.length()) / 1024;
                double mBytes = kBytes / 1024;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
                // The decimal point is forced to '.' whatever the device locale; the pattern
                // "0.00" has no grouping, so only the decimal separator matters.
                symbols.setDecimalSeparator('.');
                symbols.setGroupingSeparator('.');
                String size;
                // The test is strictly greater, so a file of exactly 1,048,576 bytes gives mBytes
                // 1.0 and is shown as "1024 KB".
                if (mBytes > 1) {
                    size = new DecimalFormat("0.00", symbols).format(mBytes).concat(" MB");
                } else {
                    size = new DecimalFormat("0").format(Math.round(kBytes)).concat(" KB");
                }
                // The absolute path stands in as the image URI, the date is lastModified in
                // milliseconds, and the type is the text after the last dot ("jpg"). The
                // MediaStore path instead stores a MIME type and DATE_MODIFIED in seconds.
                imageModelList.add(new ImageModel(file.getAbsolutePath(), file.lastModified(), file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1), size));
            }
        }
    }

    // Load data if Android version >= 10
    private void getListUsingUri() {
        imageModelList = new ArrayList<>();

        path = Environment.DIRECTORY_PICTURES + "/Compress Photo";
        // LIKE with % on both sides matches any RELATIVE_PATH containing the folder, for example
        // "Pictures/Compress Photo/" and also folders nested below it.
        String selection = MediaStore.Images.Media.RELATIVE_PATH + " like ? ";

        String[] projection;
        Uri contentUri;
        projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
        };

        Cursor cursor;
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Newest images come first in the cursor.
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        cursor = getActivity().getContentResolver().query(
                contentUri,
                projection,
                selection,
                new String[]{"%" + path + "%"},
                sortOrder
        );

        // Nothing is added when the query returns null or no rows, which leaves an empty list and
        // the no-data view.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                long imageSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                //get Image uri
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                Uri contentUriImage = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id);

                long imageDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String imageType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

                // Only image/jpeg rows are kept, even though the selection does not filter by
                // type.
                if ("image/jpeg".equals(imageType))
                    imageModelList.add(new ImageModel(String.valueOf(contentUriImage), imageDate, imageType, AppConstants.getSize(imageSize)));

            } while (cursor.moveToNext());
        }
        // Closed on every path that produced a cursor, including an empty one.
        if (cursor != null)
            cursor.close();
    }

    public void hideProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the view tree recursively, so every descendant, not just the container, is enabled or
     * disabled.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setViewInteract(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Adds or removes a model from the selection. The contains and remove calls depend on
     * ImageModel equality.
     */
    private void multiSelectList(ImageModel imageModel) {
        if (isMultiSelect) {
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
                //when click selected item deselect
                if (selectImageModelList.size() == 0)
                    actionMode.finish();
            } else {
                selectImageModelList.add(imageModel);
            }
            //set action Mode title
            actionMode.setTitle(selectImageModelList.size() + " " + getResources().getString(R.string.selected));
        }
        // Runs even outside multi-select, so the grid always redraws after a call.
        allImagesAdapter.notifyDataSetChanged();
    }

    // leave multi-select mode if it is active
    public void refreshMulti() {
        // Finishing the mode already runs onDestroyActionMode; the resets below repeat that work.
        if (isMultiSelect) {
            actionMode.finish();
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }

    // Refresh list if something changed at fragment
    public void refresh(List<ImageModel> imageModelList) {
        // Appends without checking for duplicates. The adapter can still be null here if the first
        // load has not finished.
        this.imageModelList.addAll(imageModelList);
        if (allImagesAdapter != null)
            allImagesAdapter.sortData();
        isAvailable();
    }

    // check list Available or not
    public void isAvailable() {
        // Switches between the grid and the no-data text and image according to whether any models
        // remain.
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }
    }

    /**
     * Written on the io thread inside deleteImages and read in its main-thread subscriber; it is
     * reset at the start of each run.
     */
    boolean isError = false;

    public void deleteImages(final ActionMode mode) {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                isError = false;
                // The deleted entries are collected here and leave imageModelList in the
                // main-thread subscriber, which the grid reads. An entry counts as deleted only if
                // the resolver delete did not throw (Android 10 and above) or the file is gone.
                ArrayList<ImageModel> deleted = new ArrayList<>();
                // Reads the shared selection off the main thread; it stays untouched until the
                // subscriber clears it.
                for (int i = 0; i < selectImageModelList.size(); i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            getActivity().getContentResolver().delete(Uri.parse(selectImageModelList.get(i).getImageUri()), null, null);
                            deleted.add(selectImageModelList.get(i));
                        } catch (Exception e) {
                            isError = true;
                        }
                    } else { // for Android < 10.0  -> use File
                        File file = new File(selectImageModelList.get(i).getImageUri());
                        if (file.delete())
                            deleted.add(selectImageModelList.get(i));
                        else
                            isError = true;
                        // Runs whether or not the delete succeeded.
                        AppConstants.refreshGallery(getActivity(), file);
                    }
                }
                return deleted;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        hideProgressBar();
                        // Removes entries by equality rather than by position, so no index shifts
                        // during removal.
                        imageModelList.removeAll((List<ImageModel>) o);
                        allImagesAdapter.notifyDataSetChanged();
                        selectImageModelList.clear();
                        isAvailable();
                        // Ends the mode after the list is updated; onDestroyActionMode then clears
                        // the already empty selection and redraws again.
                        mode.finish();
                        if (isError)
                            Toast.makeText(context, R.string.unable_to_delete_some_of_the_images, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VIEW_IMAGES is the request code onFullView uses for ViewerActivity. A result with isChanged set
        // makes this fragment delete the returned image.
        if (requestCode == Constants.VIEW_IMAGES) {
            // The image to delete comes back in the result's "imageModel" extra, and its position
            // is found by equality in the current list.
            if (data != null && data.getExtras().getBoolean("isChanged")) {
                ImageModel imageModel = (ImageModel) data.getExtras().get("imageModel");
                int position = imageModelList.indexOf(imageModel);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                        imageModelList.remove(position);
                        // Only the removed cell is animated out, instead of rebinding the whole
                        // grid.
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
                // Runs after either outcome, so the no-data view appears when the last image is
                // gone.
                isAvailable();
            }
        }
    }

    @Override
    public void onClick(final int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        //Inflating the Popup using xml file
        popup.inflate(R.menu.image_menu);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); ++i)
            AppConstants.applyFontToMenuItem(menu.getItem(i), context);
        // Handling Popup item click listener
        final ImageModel imageModel = imageModelList.get(position);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                            @Override
                            public void onOk() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    try {
                                        // delete image
                                        getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                        imageModelList.remove(position);
                                        allImagesAdapter.notifyItemRemoved(position);
                                    } catch (Exception e) {
                                        Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    File file = new File(imageModel.getImageUri());
                                    // request for delete
                                    if (file.delete()) {
                                        //refresh gallery to update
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                        } else {
                            // Before Android 10 the stored value is a file path, so it is wrapped
                            // as a content URI through the FileProvider whose authority is the
                            // package name plus ".provider".
                            AppConstants.shareImage(getActivity(), FileProvider.
                                    getUriForFile(getActivity(), context.getPackageName() +
                                            ".provider", new File(imageModel.getImageUri())));
                        }
                        return true;
                    default:
                        // Returning false leaves unhandled menu items to other handlers.
                        return false;
                }
            }
        });

        popup.show();
    }

    @Override
    public void onFullView(int position) {
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // ArrayList matches the putExtra(String, Serializable) overload, so the list and its
            // ImageModel items travel serialized.
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", position);
            // The viewer's result comes back through onActivityResult under this request code.
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }


    @Override
    public void onLongPress(int position, View view) {
        isMultiSelect = true;
        // Starting the mode calls onCreateActionMode, which stores actionMode; multiSelectList
        // below needs that reference to set the title.
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }
}
