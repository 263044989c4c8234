/*
 * Shows a Quality preset as "width X height" in the text view of an item_quality row; imgRadio is
 * handed to the base class for the caller but is not bound here. setRowModel, or setVariable with
 * BR.RowModel, stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Each then
 * requests a rebind. executeBindings takes and clears the bits under the lock, builds the text
 * from the model and writes it to the text view when either bit was set.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.BR;
import com.synezo.photoeditor.R;

/**
 * Binds item_quality into 3 slots: root at 0, the bound text view at 1, the view with an id at 2.
 */
public class ItemQualityBindingImpl extends ItemQualityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgRadio is found by id, at index 2. The text view at index 1 has no entry here and
        // is found by its binding tag.
        sViewsWithIds.put(R.id.imgRadio, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, text view at 1, radio image at 2, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/item_quality_0");
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a first bind, so the label is written even before a
        // model is set.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setRowModel arriving mid-pass sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Width and height default to 0, so a null model still yields the label "0 X 0" rather
        // than null.
        int rowModelWidth = 0;
        int rowModelHeight = 0;
        java.lang.String rowModelWidthJavaLangStringX = null;
        java.lang.String rowModelWidthJavaLangStringXRowModelHeight = null;
        com.synezo.photoeditor.model.Quality rowModel = mRowModel;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one rebuilds
        // and rewrites the label.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rowModel != null) {
                    // read RowModel.width
                    rowModelWidth = rowModel.getWidth();
                    // read RowModel.height
                    rowModelHeight = rowModel.getHeight();
                }


                // read (RowModel.width) + (" X ")
                rowModelWidthJavaLangStringX = (rowModelWidth) + (" X ");
                // read ((RowModel.width) + (" X ")) + (RowModel.height)
                rowModelWidthJavaLangStringXRowModelHeight = (rowModelWidthJavaLangStringX) + (rowModelHeight);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelWidthJavaLangStringXRowModelHeight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.RowModel == variableId) {
            setRowModel((com.synezo.photoeditor.model.Quality) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.synezo.photoeditor.model.Quality RowModel) {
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
