/*
 * Lists the stored GIF entries in a three-column grid and lets the user view, share or delete them
 * one at a time or in a multi-selection. onAttach loads the database rows and keeps those whose
 * document still exists, and onCreateView builds the adapter over that same list, so the list must
 * be filled first. imageModelList, selectImageModelList, isMultiSelect and actionMode are shared
 * between the tap, long-press, pop-up menu and action-mode handlers. Every delete path removes the
 * document first and touches the database row and the list only when that succeeds, then updates
 * the empty-state view through isAvailable.
 */
package com.synezo.photoeditor.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.activities.ViewerActivity;
import com.synezo.photoeditor.adapter.AllImagesAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.FragmentBinding;
import com.synezo.photoeditor.helper.AppDatabase;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.Constants;
import com.synezo.photoeditor.utils.ImageClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GIFFragment extends Fragment implements ImageClickListener {
    FragmentBinding fragmentBinding;
    AllImagesAdapter allImagesAdapter;
    /**
     * The list passed to the adapter; deletes and refresh change it in place and then call
     * notifyDataSetChanged or sortData.
     */
    ArrayList<ImageModel> imageModelList = new ArrayList<>();
    /**
     * Holds the entries picked during multi-select; it is cleared whenever the action mode ends,
     * after a batch delete, and in refreshMulti.
     */
    ArrayList<ImageModel> selectImageModelList = new ArrayList<>();
    AppDatabase db;
    Context context;
    /**
     * Decides whether a tap in onFullView toggles selection or opens the viewer; it is set on long
     * press and on action-mode creation, and reset when the action mode is destroyed or in
     * refreshMulti.
     */
    boolean isMultiSelect = false;
    /**
     * multiSelectList sets its title, so it must be non-null whenever isMultiSelect is true;
     * onCreateActionMode assigns it.
     */
    ActionMode actionMode;
    private static FragmentActivity instance;

    /**
     * The list is read here rather than in a constructor, so the system can recreate this
     * fragment through its no-argument constructor.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        db = AppDatabase.getAppDataBase(context);
        // Rows are fetched by the "gif" type key; rows whose document is gone are only skipped,
        // not removed from the database.
        List<ImageModel> imagePathList = db.imageModelDao().getImageModel("gif");
        for (ImageModel imageModel : imagePathList) {
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(imageModel.getImageUri()));
            if (documentFile.exists()) {
                imageModelList.add(imageModel);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
        context = getActivity();
        // Kept static so getInstance can return the activity that last created this fragment's
        // view, until onDestroyView drops it.
        instance = getActivity();

        // The list is already filled by onAttach, so the empty-state view can be chosen
        // before the adapter is attached.
        isAvailable();

        // Layout manager, adapter and sort are applied in this order so the first draw already
        // shows the sorted grid.
        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
        allImagesAdapter.sortData();

        return fragmentBinding.getRoot();
    }

    public static FragmentActivity getInstance() {
        return instance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view, so the static field does not keep a destroyed activity.
        instance = null;
    }

    private void openProgress(){
        // use RxJava to load data
        showProgressBar();
        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(() -> {
            return prepareAdapter();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAdapterPrepared(result)));

    }

    public Boolean prepareAdapter(){
        fragmentBinding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        allImagesAdapter = new AllImagesAdapter(context, imageModelList, selectImageModelList, this);
        return  false;
    }

    public void onAdapterPrepared(Boolean result){
        hideProgressBar();
        fragmentBinding.rvImage.setAdapter(allImagesAdapter);
        allImagesAdapter.sortData();
    }

    /**
     * to hide the progress bar and make it clear to touch for user
     */
    public void hideProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), true);
        fragmentBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * to show the progress bar and disable user to touch
     */
    public void showProgressBar() {
        setViewInteract(fragmentBinding.getRoot().findViewById(R.id.rlContainer), false);
        fragmentBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the whole subtree, so a container with nested groups has every descendant enabled or
     * disabled, not just its direct children.
     */
    private void setViewInteract(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                setViewInteract(((ViewGroup) v).getChildAt(i), enabled);
            }
        }
    }

    /**
     * Drives multi-select: creation turns on selection mode, the menu deletes or shares the
     * selection, and destruction resets everything.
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
            // Returning false tells the framework the menu was not changed, so it is only built
            // once in onCreateActionMode.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            if (item.getItemId() == R.id.action_delete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.delete);
                builder.setMessage(R.string.delete_prompt);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each selected document is deleted in turn; one that fails to delete
                        // keeps its database row and stays in the grid, while the rest are
                        // removed.
                        for (int i = 0; i < selectImageModelList.size(); i++) {
                            DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(selectImageModelList.get(i).getImageUri()));
                            if (documentFile.delete()) {
                                db.imageModelDao().deleteImageModel(selectImageModelList.get(i));
                                imageModelList.remove(selectImageModelList.get(i));
                            }
                        }
                        allImagesAdapter.notifyDataSetChanged();
                        // The selection is cleared and the empty state rechecked before finishing,
                        // so the grid and placeholder are correct even when every item was
                        // removed.
                        selectImageModelList.clear();
                        isAvailable();
                        mode.finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining also ends the action mode, which drops the whole selection
                        // rather than keeping it for another try.
                        dialog.dismiss();
                        mode.finish();
                    }
                });
                builder.show();
                return true;
            } else if (item.getItemId() == R.id.action_share) {
                // The action mode is finished right after handing off the share, so the selection
                // is cleared once sharing starts.
                AppConstants.shareMultipleImage(getActivity(), selectImageModelList);
                mode.finish();
            }
            // Unrecognised items are still reported as handled.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends (menu action, back or refreshMulti), so selection state
            // is always reset in one place.
            isMultiSelect = false;
            selectImageModelList.clear();
            allImagesAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Appends without checking for entries already present. The adapter and the binding are null
     * until onCreateView has run, which then shows the list itself.
     */
    public void refresh(List<ImageModel> imagePathList) {
        this.imageModelList.addAll(imagePathList);
        // sortData re-sorts the list with the appended entries included.
        if (allImagesAdapter != null)
            allImagesAdapter.sortData();
        if (fragmentBinding != null)
            isAvailable();
    }

    /**
     * Toggles membership of the tapped entry; for example with three selected, tapping one of them
     * leaves two and the title reads "2 selected".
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
        // Notifies even outside multi-select so the adapter redraws selection marks.
        allImagesAdapter.notifyDataSetChanged();

    }

    /**
     * Lets callers end a selection in progress; the resets after finish repeat what
     * onDestroyActionMode does.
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
        // The grid and the no-data placeholder are mutually exclusive; the placeholder image is
        // loaded through Glide bound to this fragment only when the list is empty.
        if (imageModelList.size() > 0) {
            fragmentBinding.rvImage.setVisibility(View.VISIBLE);
            fragmentBinding.txtNoImage.setVisibility(View.GONE);
        } else {
            fragmentBinding.rvImage.setVisibility(View.GONE);
            fragmentBinding.txtNoImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(fragmentBinding.imgNoDataIcon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VIEW_IMAGES is the request code used by onFullView to open the viewer.
        if (requestCode == Constants.VIEW_IMAGES) {
            if (data != null) {
                // When the viewer reports isChanged, the entry it returns is deleted here,
                // following the same delete, database, list and empty-check order as the menus.
                if (data.getExtras().getBoolean("isChanged")) {
                    ImageModel model = (ImageModel) data.getExtras().get("imageModel");
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(model.getImageUri()));
                    if (documentFile.delete()) {
                        db.imageModelDao().deleteImageModel(model);
                        // The model comes back through the result Intent, so removal relies on
                        // ImageModel's equals matching the entry already in the list.
                        imageModelList.remove(model);
                        allImagesAdapter.notifyDataSetChanged();
                        isAvailable();
                    }

                }
            }
        }

    }

    @Override
    public void onClick(int pos, View view) {

        // The pop-up is anchored to the tapped view, and the font is applied to each item before
        // it is shown.
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.image_menu);

        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            AppConstants.applyFontToMenuItem(menu.getItem(i), context);
        }

        // Captured now so the delete and share actions act on this entry even if the list changes
        // before an item is picked.
        ImageModel imageModel = imageModelList.get(pos);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()) {
                    case R.id.delete:

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Delete");
                        builder.setMessage("Are you sure you want to delete?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(imageModel.getImageUri()));
                                // Only a successful delete removes the row and list entry, but the
                                // empty-state check runs either way.
                                if (documentFile.delete()) {
                                    db.imageModelDao().deleteImageModel(imageModel);
                                    imageModelList.remove(imageModel);
                                    allImagesAdapter.notifyDataSetChanged();

                                }
                                isAvailable();

                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        return true;

                    case R.id.share:
                        AppConstants.shareImage(getActivity(), Uri.parse(imageModel.getImageUri()));
                        return true;

                    default:
                        // Items this menu does not handle are left unconsumed.
                        return false;
                }


            }
        });
        popupMenu.show();

    }

    @Override
    public void onFullView(int pos) {

        // In multi-select a tap only toggles selection and never opens the viewer.
        if (isMultiSelect) {
            multiSelectList(imageModelList.get(pos));
        } else {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // The whole list and the tapped position are sent so the viewer can page through them;
            // the outcome returns to onActivityResult.
            intent.putExtra("imageModelList", imageModelList);
            intent.putExtra("position", pos);
            startActivityForResult(intent, Constants.VIEW_IMAGES);
        }
    }

    @Override
    public void onLongPress(int pos, View view) {
        // startActionMode calls onCreateActionMode before returning, so actionMode is assigned by
        // the time multiSelectList sets its title.
        isMultiSelect = true;
        getActivity().startActionMode(callback);
        multiSelectList(imageModelList.get(pos));

    }

}
