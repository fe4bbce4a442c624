/*
 * Concrete binding for the search-condition layout. It finds the layout's 20 views and passes them
 * to the parent constructor; there are no variables or expressions to evaluate. The static map
 * gives each view that has an id its slot in the array that mapBindings fills, and slot 0 holds
 * the LinearLayout root. Its dirty flag tracks only the initial pass, which executeBindings clears
 * without touching any view.
 */
package net.melvono.yq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.melvono.yq.R;

/**
 * Adds only view lookup and the flag bookkeeping that ViewDataBinding requires; it implements no
 * click callback.
 */
public class LayoutYqSearchConditionBindingImpl extends LayoutYqSearchConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 follow these ids; slot 0, the root, has no entry and is located by
        // mapBindings itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_clean, 2);
        sViewsWithIds.put(R.id.rl_yqStatus, 3);
        sViewsWithIds.put(R.id.yqStatus, 4);
        sViewsWithIds.put(R.id.yqStatusImg, 5);
        sViewsWithIds.put(R.id.rl_status, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.statusImg, 8);
        sViewsWithIds.put(R.id.rl_time, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.timeImg, 11);
        sViewsWithIds.put(R.id.rl_grade, 12);
        sViewsWithIds.put(R.id.grade, 13);
        sViewsWithIds.put(R.id.gradeImg, 14);
        sViewsWithIds.put(R.id.rl_et_province, 15);
        sViewsWithIds.put(R.id.et_province, 16);
        sViewsWithIds.put(R.id.rl_et_court, 17);
        sViewsWithIds.put(R.id.et_court, 18);
        sViewsWithIds.put(R.id.sure, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutYqSearchConditionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutYqSearchConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast takes a fixed slot that must match the parameter
        // order: for example, slot 18 is etCourt and slot 1 is rlTitle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once the root is held in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, marking the initial pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until the first executeBindings clears the flag, because nothing sets it
            // again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, even though the layout declares no variables, so callers are
        // never told a value was ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no property change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no expressions, no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/
}
