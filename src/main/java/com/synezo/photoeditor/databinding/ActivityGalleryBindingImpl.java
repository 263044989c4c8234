/*
 * Concrete binding for the gallery layout. The public constructor has mapBindings walk the
 * inflated tree into a 13-slot array. The private constructor casts the slots, passes them to the
 * base class, tags the root, links the toolbar include and invalidates. mDirtyFlags is guarded by
 * synchronized(this): invalidateAll and onChangeTools set it, hasPendingBindings reads it, and
 * executeBindings clears it, with running the include's pending bindings as its only other work.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.BR;
import com.synezo.photoeditor.R;

/**
 * Binds activity_gallery: root at 0, toolbar include at 1, and the views with ids at 2 onward.
 */
public class ActivityGalleryBindingImpl extends ActivityGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: root 0, toolbar include 1, and id views 2 to 12. setIncludes records
        // that the view in slot 0 holds the include tagged toolbar, which is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.viewPager maps to slot 4, which the private constructor casts to
        // ViewPager.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.ft_view, 5);
        sViewsWithIds.put(R.id.preview_btn, 6);
        sViewsWithIds.put(R.id.image_size, 7);
        sViewsWithIds.put(R.id.ok_btn, 8);
        sViewsWithIds.put(R.id.ok_btn_text, 9);
        sViewsWithIds.put(R.id.banner1, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.photoView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 here must equal the slot count above, since the private constructor reads up to
        // bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, id 0, which onFieldChange routes to onChangeTools.
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.synezo.photoeditor.databinding.ToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag("layout/activity_gallery_0");
        // Makes this binding the toolbar binding's container, so rebind requests from the include
        // are routed up here.
        setContainedBinding(this.tools);
        setRootTag(root);
        // Called last, so the first binding pass is queued only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades into the include so that both bindings rebind on the next pass.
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
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTools((com.synezo.photoeditor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(com.synezo.photoeditor.databinding.ToolbarBinding Tools, int fieldId) {
        // Only a whole-object notice (BR._all) sets flag 0x1 and reports a change; any other field
        // id returns false.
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
            // Flags are cleared before the include runs, so a flag set meanwhile by another thread
            // survives to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
