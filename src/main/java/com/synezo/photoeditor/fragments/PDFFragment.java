/*
 * Lists PDF files from the app's output folder in a three-column grid and lets the user open,
 * share or delete one file through a popup menu, or long-press to enter a selection mode that
 * shares or deletes several at once. Loading and bulk deletion run off the main thread with
 * RxJava, and their results are applied on the main thread. On Android 10 and later, files are
 * found through MediaStore and each item keeps a content URI string; on older versions the folder
 * is listed directly and each item keeps an absolute file path. Every open, share and delete path
 * branches on the same version check to read that string back. Both RxJava chains add to the
 * hosting BaseActivity's disposable, so the fragment must live in a BaseActivity.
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
import java.util.Locale;

public class PDFFragment extends Fragment implements ImageClickListener
{
    FragmentBinding fragmentBinding;
    /**
     * imageModelList is replaced with a new list on every load, while selectImageModelList is
     * created once and only ever cleared, so the reference the adapter holds to it stays current.
     */
    ArrayList<ImageModel> imageModelList,selectImageModelList;
    File[] files;
    AllImagesAdapter allImagesAdapter;
    String path;
    /**
     * While true, taps toggle an item's selection instead of opening it; it stays true from
     * action-mode creation until onDestroyActionMode.
     */
    boolean isMultiSelect=false;
    ActionMode actionMode;
    Context context;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        fragmentBinding= DataBindingUtil.inflate(inflater, R.layout.fragment,container,false);
        context=getActivity();
        selectImageModelList=new ArrayList<>();
        // Loading starts here, after selectImageModelList exists, because the subscriber builds
        // the adapter with that list.
        openProgress();
        return fragmentBinding.getRoot();
    }

    /**
     * The callable fills imageModelList on an io thread and returns a dummy value that only
     * triggers the subscriber. The adapter is created only after the list is built. Any exception
     * thrown while reading, for example a failed query, ends in the error branch, which shows the
     * permission toast and leaves the grid without an adapter.
     */
    private void openProgress() {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(()->{
                    // Android 10+ reads the folder through MediaStore instead of the file system
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getListUsingUri();
                    } else {
                        getFiles();
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> {
                            hideProgressBar();
                            fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context,3));
                            allImagesAdapter=new AllImagesAdapter(context,imageModelList,selectImageModelList,PDFFragment.this);
                            fragmentBinding.rvImage.setAdapter(allImagesAdapter);
                            // Sorting happens after setAdapter, on the list the adapter was just
                            // given.
                            allImagesAdapter.sortData();
                            isAvailable();
                        },
                        (throwable) -> {
                            hideProgressBar();
                            Toast.makeText(context, R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
                        }));
    }
    /**
     * Missing folders are created with mkdir, which creates only the last path level; its result
     * is not checked. When listFiles returns null or an empty array, imageModelList stays empty
     * and the empty-state view appears.
     */
    private void getFiles() {
        imageModelList = new ArrayList<>();
        File file = new File(Constants.targetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        files = file.listFiles();
        if (files!=null&&files.length!=0)
        {
            getListImages();
        }
    }
    /**
     * Only names ending in ".pdf" are kept, and this check is case-sensitive. Sizes above 1 MB get
     * two decimals: 1,572,864 bytes gives 1536 KB, which is 1.5 MB, and prints as "1.50 MB".
     * Anything up to 1 MB prints as whole kilobytes: 500,000 bytes is 488.28 KB, rounded to "488
     * KB". Exactly 1,048,576 bytes is not greater than 1, so it shows as "1024 KB".
     */
    private void getListImages() {
        for (int i=0;i<files.length;i++)
        {
            if (files[i].getName().endsWith(".pdf")) {
                File file=files[i];
                double bytes = file.length();
                double kilobytes = (bytes / 1024);
                double megabytes = (kilobytes / 1024);
                DecimalFormatSymbols otherSymbols=new DecimalFormatSymbols(Locale.getDefault());
                // Forcing '.' keeps the MB text as "1.50" even in locales that use a comma as the
                // decimal separator.
                otherSymbols.setDecimalSeparator('.');
                otherSymbols.setGroupingSeparator('.');
                DecimalFormat decimalFormat = megabytes > 1 ? new DecimalFormat("0.00", otherSymbols) :
                        new DecimalFormat("0");
                String size =megabytes > 1 ? decimalFormat.format(megabytes) + " MB" : decimalFormat.format(Math.round(kilobytes)) + " KB";
                // The absolute path stored here is what the pre-Android-10 branches later wrap in
                // a File for deletion, sharing and opening.
                imageModelList.add(new ImageModel(file.getAbsolutePath(),file.getName(),file.lastModified(),"application/pdf",size));
            }
        }
    }
    /**
     * Queries the external Files collection for rows whose RELATIVE_PATH contains
     * Documents/CompressPhoto, newest first by DATE_MODIFIED. Only rows whose MIME type is exactly
     * application/pdf are added, so other files in that folder are skipped. Sizes are formatted by
     * AppConstants.getSize instead of the manual formatting in getListImages.
     */
    private void getListUsingUri() {
        imageModelList = new ArrayList<>();
        path=Environment.DIRECTORY_DOCUMENTS+"/CompressPhoto";
        Uri externalUri = MediaStore.Files.getContentUri("external");
        String selection =MediaStore.Files.FileColumns.RELATIVE_PATH+" like ? ";
        String[] projection =new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Media.DATE_MODIFIED,MediaStore.Images.Media.DISPLAY_NAME,MediaStore.Images.Media.SIZE,MediaStore.Images.Media.MIME_TYPE};
        // The leading and trailing % make the LIKE match any relative path containing the folder
        // name, including nested subfolders.
        String[] selectionArgs=new String[]{"%"+path+"%"};
        Cursor cursor = getActivity().getContentResolver().query(externalUri, projection,selection,selectionArgs, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        if (cursor!=null&&cursor.getCount()>0)
        {
            if (cursor.moveToFirst()) {
                do {
                    String name=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    long byteSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    // The item's URI is built from the row _ID under the Files collection, and the
                    // Android 10+ branches parse this string for ContentResolver.delete, sharing
                    // and opening.
                    String filepath =  ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))).toString();
                    long modifiedTime =cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String type=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    if ("application/pdf".equals(type)) {
                        imageModelList.add(new ImageModel(filepath,name,modifiedTime,type, AppConstants.getSize(byteSize)));
                    }
                } while(cursor.moveToNext());
            }
        }
        // The cursor is closed whether or not it returned rows.
        if (cursor!=null)
        {
            cursor.close();
        }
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
     * Sets the enabled state on the view and, recursively and depth-first, on every descendant. It
     * stops when a group's child index reaches getChildCount, so leaf views end the recursion
     * right away. Only the enabled state changes; the progress bar's visibility is handled by the
     * callers.
     */
    private void setViewInteract(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            int i = 0;
            while (true) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (i >= viewGroup.getChildCount()) {
                    return;
                }
                setViewInteract(viewGroup.getChildAt(i), enable);
                i++;
            }
        } else {
            return;
        }
    }

    /**
     * Appends the given items without checking for duplicates and then re-sorts through the
     * adapter if one exists. It needs imageModelList to have been assigned by a load first.
     */
    public void refresh(ArrayList<ImageModel> imageModelListData) {
        imageModelList.addAll(imageModelListData);
        if (allImagesAdapter!=null)
        {
            allImagesAdapter.sortData();
        }
        isAvailable();
    }
    /**
     * onCreateActionMode stores the mode so multiSelectList can set its title. onDestroyActionMode
     * runs however the mode ends (share, delete, cancel or back) and always resets the selection
     * and redraws the grid.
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
            return false;
        }
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // Confirming starts the background delete, which finishes the mode once it
                // completes. Cancelling dismisses the dialog and finishes the mode, which discards
                // the selection.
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
            }
            else if (item.getItemId() == R.id.action_share) {
                AppConstants.shareMultiplePDF(getActivity(), selectImageModelList);
                // The mode is finished right after sharing starts, so the selection is cleared at
                // once.
                mode.finish();
            }
            return true;
        }
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Adds the item if it is absent and removes it if present, so two taps on one item cancel out;
     * contains and remove rely on ImageModel equality. With three items chosen, the title reads
     * "3" followed by the selected string. The whole adapter is redrawn so selection marks update
     * even outside selection mode.
     */
    private void multiSelectList(ImageModel imageModel) {
        if (isMultiSelect) {
            if (selectImageModelList.contains(imageModel)) {
                selectImageModelList.remove(imageModel);
            } else {
                selectImageModelList.add(imageModel);
            }
            actionMode.setTitle(selectImageModelList.size() + " "+getResources().getString(R.string.selected));
        }
        allImagesAdapter.notifyDataSetChanged();
    }
    /**
     * Lets outside code end selection mode. finish already runs onDestroyActionMode, and the lines
     * after it repeat the same reset.
     */
    public void refreshMulti()
    {
        if (isMultiSelect)
        {
            actionMode.finish();
            isMultiSelect=false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Toggles between the grid and the empty-state view, loading the no-data image with Glide only
     * when the list is empty.
     */
    public void isAvailable()
    {
        if (imageModelList.size()>0)
        {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        }
        else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }
    }
    /**
     * isError is written on the io thread during deleteImages and read in the main-thread
     * subscriber once the loop has finished.
     */
    boolean isError=false;
    /**
     * Deletes every selected item on an io thread and returns only those that succeeded. Those are
     * removed from the grid on the main thread, the selection is cleared and the mode is finished.
     * For example, if three items are selected and the second fails, two are removed, the failed
     * one stays listed and the partial-failure toast is shown.
     */
    public void deleteImages(ActionMode mode)
    {
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {
                    isError=false;
                    // Collected here and dropped from imageModelList on the main thread, which the
                    // grid reads.
                    ArrayList<ImageModel> deleted=new ArrayList<>();
                    for (int i = 0;i < selectImageModelList.size();i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try
                            {
                                getActivity().getContentResolver().delete(Uri.parse(selectImageModelList.get(i).getImageUri()), null, null);
                                // Only counted as deleted after delete returns, so a failing
                                // item stays listed and isError is set instead of aborting the
                                // loop.
                                deleted.add(selectImageModelList.get(i));
                            }
                            catch (Exception exception)
                            {
                                isError =true;
                            }
                        }
                        else if (new File(selectImageModelList.get(i).getImageUri()).delete()) {
                            deleted.add(selectImageModelList.get(i));
                        }
                        else {
                            isError =true;
                        }
                    }
                    return deleted;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (deleted) -> {
                            hideProgressBar();
                            imageModelList.removeAll(deleted);
                            allImagesAdapter.notifyDataSetChanged();
                            selectImageModelList.clear();
                            isAvailable();
                            mode.finish();
                            if (isError)
                            {
                                Toast.makeText(context, R.string.unable_to_delete_some_of_the_images, Toast.LENGTH_LONG).show();
                            }
                        }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Opens a per-item popup menu with the app font applied to each entry. Delete and share act on
     * the model captured when the menu opened, while removal from the list uses the captured
     * position.
     */
    @Override
    public void onClick(final int position,View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.image_menu);
        Menu menuContents = popupMenu.getMenu();
        for (int i = 0; i < menuContents.size(); i++) {
            MenuItem menuItem = menuContents.getItem(i);
            AppConstants.applyFontToMenuItem(menuItem, context);
        }
        final ImageModel imageModel = imageModelList.get(position);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.delete) {
                    AppConstants.showDeleteDialog(getActivity(), new TwoButtonDialogListener() {
                        @Override
                        public void onOk() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                try {
                                    getActivity().getContentResolver().delete(Uri.parse(imageModel.getImageUri()), null, null);
                                    imageModelList.remove(position);
                                    allImagesAdapter.notifyItemRemoved(position);
                                }
                                catch (Exception exception)
                                {
                                    Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if (new File(imageModel.getImageUri()).delete()) {
                                imageModelList.remove(position);
                                allImagesAdapter.notifyItemRemoved(position);
                            }
                            else {
                                Toast.makeText(context, R.string.unable_to_delete_image, Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both success and failure so the empty-state view appears
                            // when the last file is removed.
                            isAvailable();
                        }
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
                if (itemId == R.id.share) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppConstants.sharePDF(getActivity(), Uri.parse(imageModel.getImageUri()));
                    } else {
                        // Before Android 10 the stored path is wrapped through the app's
                        // FileProvider, using the package name plus ".provider" as authority, so
                        // the receiving app gets a content URI rather than a raw file path.
                        AppConstants.sharePDF(getActivity(), FileProvider.getUriForFile(getActivity(),context.getPackageName() + ".provider",new File(imageModel.getImageUri())));
                    }
                    return true;
                }
                // Returning false for any other menu item leaves it unhandled.
                return false;
            }
        });
        popupMenu.show();
    }


    @Override
    public void onFullView(int position) {
        // In selection mode a tap only toggles the item; otherwise the PDF is opened with the same
        // version-based URI choice used for sharing.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(position));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppConstants.openPDF(getActivity(),Uri.parse(imageModelList.get(position).getImageUri()));
            }
            else {
                AppConstants.openPDF(getActivity(),FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imageModelList.get(position).getImageUri())));
            }
        }
    }
    @Override
    public void onLongPress(int position,View v) {
        isMultiSelect = true;
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(position));
    }
}
