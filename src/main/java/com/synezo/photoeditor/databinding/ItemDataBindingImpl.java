/*
 * Shows the name of a DisplayData in the text view of an item_data row. setRowModel, or
 * setVariable with BR.RowModel, stores the model and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings later takes and clears the bits under the
 * lock and writes the text if either bit was set. The card root is held in the base class field
 * and the text view is held here.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.BR;

/**
 * Binds item_data into 2 slots: root at 0, the bound text view at 1.
 */
public class ItemDataBindingImpl extends ItemDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include in this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the card root at index 0 and the text view at index 1. With no id
        // map, the text view can only be found by its binding tag in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.card.setTag("layout/item_data_0");
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a first bind, so the text view is written even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setRowModel that arrives during this
            // pass sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        com.synezo.photoeditor.model.DisplayData rowModel = mRowModel;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one rewrites
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, rowModelName stays null and the text view is given null text.
                if (rowModel != null) {
                    // read RowModel.name
                    rowModelName = rowModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.RowModel == variableId) {
            setRowModel((com.synezo.photoeditor.model.DisplayData) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.synezo.photoeditor.model.DisplayData RowModel) {
        this.mRowModel = RowModel;
        synchronized(this) {
            // ORed rather than assigned, so a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RowModel);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
