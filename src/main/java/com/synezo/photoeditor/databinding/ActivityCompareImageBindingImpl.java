/*
 * Concrete binding for activity_compare_image. It maps the layout into a 12-slot array: slot 0 is
 * the root, slot 1 is the included toolbar, and slots 2 to 11 are looked up by view id. These
 * views are passed to the parent constructor. After that it only tracks rebinding for the nested
 * tools binding. mDirtyFlags is read and written under synchronized(this). Bit 0x1 marks a
 * whole-object change reported by tools, and bit 0x2 marks a full invalidation. executeBindings
 * clears both bits and rebinds tools.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.BR;
import com.synezo.photoeditor.R;

public class ActivityCompareImageBindingImpl extends ActivityCompareImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of slots (0 to 11) in the array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, includes the toolbar layout under the tag "toolbar", and that include
        // fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.synezo.photoeditor.R.layout.toolbar});
        // Maps view ids to slots. For example, R.id.banner goes to slot 10, which the private
        // constructor passes as the parent's banner argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.txtResolution, 3);
        sViewsWithIds.put(R.id.txtCompressedSize, 4);
        sViewsWithIds.put(R.id.imgCompressed, 5);
        sViewsWithIds.put(R.id.txtOriginalResolution, 6);
        sViewsWithIds.put(R.id.txtOriginalSize, 7);
        sViewsWithIds.put(R.id.imgOriginal, 8);
        sViewsWithIds.put(R.id.banner1, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.photoView, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and uses sIncludes and sViewsWithIds to fill the array that the
     * private constructor unpacks.
     */
    public ActivityCompareImageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCompareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the one observed field, tools, which is local field id
        // 0. Arguments follow the parent's parameter order, not slot order, so the slots here run
        // 10, 9, 5, 8 and so on.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (com.synezo.photoeditor.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no entry in sViewsWithIds, so it is only reachable through this private
        // field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag("layout/activity_compare_image_0");
        // Registers tools as a child, so that its changes come back through onFieldChange with id
        // 0.
        setContainedBinding(this.tools);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the full-invalidation bit 0x2 and drops any 0x1 bit instead of
                // OR-ing onto it.
                mDirtyFlags = 0x2L;
        }
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the flag read and is released before tools is queried.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 is handled; every other id returns false.
                return onChangeTools((com.synezo.photoeditor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(com.synezo.photoeditor.databinding.ToolbarBinding Tools, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. A change to a single field of tools returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before tools is rebound, so bits set during executeBindingsOn are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and variable, and stores nothing.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
