/*
 * Binds the compress-image screen's view tree to typed fields. A static table maps view ids to
 * slots in an 80-entry array, and the base-class mapBindings call fills that array by walking the
 * root view. The private constructor then hands each slot, cast to its widget type, to the
 * superclass. The included toolbar layout is kept as a child binding in slot 1 and observed as
 * local field 0. One long bitmask, mDirtyFlags, records pending work: invalidateAll and toolbar
 * changes set bits, hasPendingBindings reads them, and executeBindings clears them before running
 * the toolbar binding, because this layout has no variables or expressions of its own.
 */
package com.synezo.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synezo.photoeditor.R;

public class ActivityCompressImageBindingImpl extends ActivityCompressImageBinding  {

    /**
     * Records which included layouts sit under which parent slot; built once and shared by every
     * instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array; a view whose id is not listed here
     * is not captured into any field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 80 is the total slot count: root at 0, toolbar at 1 and listed ids in slots 2 through
        // 79. It must match the count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(80);
        // Inside the root at slot 0, the include tagged "toolbar" is inflated from
        // R.layout.toolbar and stored at slot 1, so bindings[1] holds a binding object rather than
        // a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Slots start at 2 because 0 and 1 are already taken by the root and the toolbar include.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the bindings array; for example R.id.scroll lands in
        // bindings[2], which the constructor casts to ScrollView.
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.txtLength, 3);
        sViewsWithIds.put(R.id.txtSize, 4);
        sViewsWithIds.put(R.id.txtResolution, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.linRadioButtons, 7);
        sViewsWithIds.put(R.id.linResQuality, 8);
        sViewsWithIds.put(R.id.imgResolution, 9);
        sViewsWithIds.put(R.id.linRes, 10);
        sViewsWithIds.put(R.id.recyclerQuality, 11);
        sViewsWithIds.put(R.id.rdCustomResolution, 12);
        sViewsWithIds.put(R.id.txtCustomResolution, 13);
        sViewsWithIds.put(R.id.imgCustomResolution, 14);
        sViewsWithIds.put(R.id.cardQuality, 15);
        sViewsWithIds.put(R.id.linQuality, 16);
        sViewsWithIds.put(R.id.linCompressQuality, 17);
        sViewsWithIds.put(R.id.imgCustomQuality, 18);
        sViewsWithIds.put(R.id.linCustomQuality, 19);
        sViewsWithIds.put(R.id.rdOptimize, 20);
        sViewsWithIds.put(R.id.imgOptimize, 21);
        sViewsWithIds.put(R.id.rdMax, 22);
        sViewsWithIds.put(R.id.imgMax, 23);
        sViewsWithIds.put(R.id.rdHigh, 24);
        sViewsWithIds.put(R.id.imgHigh, 25);
        sViewsWithIds.put(R.id.rdMedium, 26);
        sViewsWithIds.put(R.id.imgMediums, 27);
        sViewsWithIds.put(R.id.customQuality, 28);
        sViewsWithIds.put(R.id.txtProgress, 29);
        sViewsWithIds.put(R.id.imgSwitchQuality, 30);
        // R.id.seekBar goes to slot 31, and the constructor casts bindings[31] to SeekBar; the id,
        // slot and cast type must stay in agreement.
        sViewsWithIds.put(R.id.seekBar, 31);
        sViewsWithIds.put(R.id.radios, 32);
        sViewsWithIds.put(R.id.cardMain, 33);
        sViewsWithIds.put(R.id.linOpenCloseQuality, 34);
        sViewsWithIds.put(R.id.imgLin, 35);
        sViewsWithIds.put(R.id.linMain, 36);
        sViewsWithIds.put(R.id.cardSmaller, 37);
        sViewsWithIds.put(R.id.imgCardSmall, 38);
        sViewsWithIds.put(R.id.cardResolution, 39);
        sViewsWithIds.put(R.id.imgCardQuality, 40);
        sViewsWithIds.put(R.id.cardNoCompress, 41);
        sViewsWithIds.put(R.id.imgNo, 42);
        sViewsWithIds.put(R.id.rdMain, 43);
        sViewsWithIds.put(R.id.linFormat, 44);
        sViewsWithIds.put(R.id.imgFormat, 45);
        sViewsWithIds.put(R.id.format, 46);
        sViewsWithIds.put(R.id.rdJpg, 47);
        sViewsWithIds.put(R.id.imgJpg, 48);
        sViewsWithIds.put(R.id.rdpng, 49);
        sViewsWithIds.put(R.id.imgPng, 50);
        sViewsWithIds.put(R.id.rdWebp, 51);
        sViewsWithIds.put(R.id.imgWebp, 52);
        sViewsWithIds.put(R.id.rdPdf, 53);
        sViewsWithIds.put(R.id.imgPdf, 54);
        sViewsWithIds.put(R.id.rdGif, 55);
        sViewsWithIds.put(R.id.imgGif, 56);
        sViewsWithIds.put(R.id.cardCompress, 57);
        sViewsWithIds.put(R.id.linMakeSmaller, 58);
        sViewsWithIds.put(R.id.imgOpenClose, 59);
        sViewsWithIds.put(R.id.linCompress, 60);
        sViewsWithIds.put(R.id.linSmall, 61);
        sViewsWithIds.put(R.id.imgSmall, 62);
        sViewsWithIds.put(R.id.txtSmallSize, 63);
        sViewsWithIds.put(R.id.linMedium, 64);
        sViewsWithIds.put(R.id.imgMedium, 65);
        sViewsWithIds.put(R.id.txtMediumSize, 66);
        sViewsWithIds.put(R.id.linLarge, 67);
        sViewsWithIds.put(R.id.imgLarge, 68);
        sViewsWithIds.put(R.id.txtLargeSize, 69);
        sViewsWithIds.put(R.id.progressBar, 70);
        sViewsWithIds.put(R.id.txtProgresstitle, 71);
        sViewsWithIds.put(R.id.imgAnim, 72);
        sViewsWithIds.put(R.id.progress, 73);
        sViewsWithIds.put(R.id.txtIncreaseProgress, 74);
        sViewsWithIds.put(R.id.btnStop, 75);
        sViewsWithIds.put(R.id.progressBarCircle, 76);
        sViewsWithIds.put(R.id.next_btn, 77);
        sViewsWithIds.put(R.id.banner1, 78);
        // Slot 79 is the highest index; with the root and the toolbar this accounts for all 80
        // entries.
        sViewsWithIds.put(R.id.banner, 79);
    }

    /**
     * The root must be the inflated activity_compress_image view. mapBindings returns an array in
     * which each slot holds the view found for its id, or the toolbar binding for slot 1.
     */
    public ActivityCompressImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order; for example
     * bindings[79] (R.id.banner) is passed first. Two indices of the same type swapped here would
     * still compile but wire the wrong views.
     */
    private ActivityCompressImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the toolbar binding, handled
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[78]
            , (androidx.cardview.widget.CardView) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.ProgressBar) bindings[73]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.ProgressBar) bindings[76]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.SeekBar) bindings[31]
            , (com.synezo.photoeditor.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[63]
            );
        // The root view, slot 0 and the rlContainer field, gets the layout tag that identifies
        // this layout when the view is later passed to bind.
        this.rlContainer.setTag("layout/activity_compress_image_0");
        // Makes the toolbar binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.tools);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches tools and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below and only marks that a full pass is due. Plain
                // assignment replaces any earlier bits, so a pending 0x1 becomes 0x2; the toolbar
                // is invalidated on its own next.
                mDirtyFlags = 0x2L;
        }
        // The toolbar needs its own invalidation because executeBindings only runs the toolbar's
        // pending pass.
        tools.invalidateAll();
        // Asks the base class to schedule executeBindings instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still counts as pending; with flags at 0 and the
        // toolbar dirty, the method returns true.
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe with one lifecycle.
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only observed field given the count of 1. Any
        // other id is ignored and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTools((com.synezo.photoeditor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; other field ids return false. For example, flags at 0x2 after
     * invalidateAll become 0x3 after a toolbar change and stay pending until executeBindings.
     */
    private boolean onChangeTools(com.synezo.photoeditor.databinding.ToolbarBinding Tools, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are cleared under the lock before the child runs, so a change that arrives
            // during executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is the toolbar binding's
        // pass.
        executeBindingsOn(tools);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is stored nowhere; every call returns true whatever the variable id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
