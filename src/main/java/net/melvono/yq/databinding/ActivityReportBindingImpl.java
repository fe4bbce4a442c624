/*
 * Concrete report-layout binding that looks up five views by id and never updates them. With no
 * variables, executeBindings only clears the dirty flag. sViewsWithIds gives each id a slot in the
 * bindings array, and the private constructor casts each slot to its view type.
 */
package net.melvono.yq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.shizhefei.view.largeimage.LargeImageView;

import net.melvono.yq.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root LinearLayout, so the ids start at 1.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.fab_menu, 2);
        sViewsWithIds.put(R.id.fab_more, 3);
        sViewsWithIds.put(R.id.fab_down, 4);
        sViewsWithIds.put(R.id.fab_forward, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: fab_down is slot 4,
        // fab_forward 5, fab_menu 2, fab_more 3 and imageView 1.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionsMenu) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (LargeImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields were registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
