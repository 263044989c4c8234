/*
 * Walks the fragment_gallery view tree once into fixed slots, passes the views to the superclass
 * and keeps one dirty flag. The static id table picks each view's slot, and the constructors map
 * and cast the slots. Because the layout binds no expressions, executeBindings only clears the
 * flag that invalidateAll sets.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.R;

/**
 * Binds fragment_gallery into 8 slots: root at 0, the views with ids at 1 to 7.
 */
public class FragmentGalleryBindingImpl extends FragmentGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include in this layout.
        sIncludes = null;
        // Keys are view ids and values are slot indexes; the largest value, 7, is why mapBindings
        // is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relAlbimList, 1);
        sViewsWithIds.put(R.id.videoListAlbums, 2);
        sViewsWithIds.put(R.id.relGalleryList, 3);
        sViewsWithIds.put(R.id.linMain, 4);
        sViewsWithIds.put(R.id.folderName, 5);
        sViewsWithIds.put(R.id.videoList, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of the given size, putting the root at 0 and each view found
        // in sViewsWithIds at its slot; a count below the largest slot plus one would overflow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 1,
        // relAlbimList, goes in fourth. Each cast must match the view's type in the layout or
        // inflation fails here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rlContainer.setTag("layout/fragment_gallery_0");
        // Stores this binding on the root so later lookups of the same view find it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        switch (localFieldId) {
        }
        // False tells the base class that this change needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout binds no expressions, so there is nothing to run.
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
