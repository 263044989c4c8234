/*
 * Connects the display-image layout to ActivityDisplayImageBinding. A static id-to-slot table and
 * an include table describe 25 slots, mapBindings fills them from the root view, and the private
 * constructor casts each slot into the superclass field it belongs to. Slot 0 is the root
 * container and slot 1 the included toolbar, which is kept as a child binding and observed as
 * local field 0. The mDirtyFlags bitmask tracks pending work between invalidateAll, toolbar change
 * callbacks and executeBindings, which has nothing of its own to bind and only runs the toolbar's
 * pass.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.R;

public class ActivityDisplayImageBindingImpl extends ActivityDisplayImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots are the root, the toolbar and the 23 ids listed below; the same count is passed
        // to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include tagged "toolbar" inside the root is inflated from R.layout.toolbar into slot
        // 1 as a binding object.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers are indices into the bindings array; for example R.id.btn maps to 15, and
        // bindings[15] is passed first to the superclass as a LinearLayout.
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.linMains, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.txtSize, 5);
        sViewsWithIds.put(R.id.txtLength, 6);
        sViewsWithIds.put(R.id.txtResolution, 7);
        sViewsWithIds.put(R.id.txtCompressedSize, 8);
        sViewsWithIds.put(R.id.txtCompressesLength, 9);
        sViewsWithIds.put(R.id.txtCompressedResolution, 10);
        sViewsWithIds.put(R.id.cardAdView, 11);
        sViewsWithIds.put(R.id.fl_adplaceholder, 12);
        sViewsWithIds.put(R.id.cardShare, 13);
        sViewsWithIds.put(R.id.linShare, 14);
        sViewsWithIds.put(R.id.btn, 15);
        sViewsWithIds.put(R.id.linReplace, 16);
        sViewsWithIds.put(R.id.imgReplace, 17);
        sViewsWithIds.put(R.id.linSave, 18);
        // progressBarCircle gets slot 19 and progressBar, a LinearLayout, gets slot 20; the casts
        // in the constructor must keep these types apart.
        sViewsWithIds.put(R.id.progressBarCircle, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.imgAnim, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.txtIncreaseProgress, 23);
        sViewsWithIds.put(R.id.btnStop, 24);
    }

    public ActivityDisplayImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the root for every id in the table and returns the views in a
        // 25-element array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters, not the slot numbers. The 1 is the observed
        // field count, which covers only the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.synezo.photoeditor.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tag on the root identifies this layout when the view is later passed to bind.
        this.rlContainer.setTag("layout/activity_display_image_0");
        // Makes the toolbar a child binding so its rebind requests go through this one; then the
        // binding is stored on the root and the first pass is scheduled.
        setContainedBinding(this.tools);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, so 0x1 from a toolbar change becomes 0x2;
                // the toolbar is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to report pending work.
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; every other id falls through to false.
                return onChangeTools((com.synezo.photoeditor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(com.synezo.photoeditor.databinding.ToolbarBinding Tools, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 ORs in bit 0x1; for example 0x2 becomes 0x3, which
                        // hasPendingBindings reports as pending.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the child pass, so changes during it leave fresh bits for
            // the next rebind.
            mDirtyFlags = 0;
        }
        // The only work is the toolbar binding's own pass.
        executeBindingsOn(tools);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
