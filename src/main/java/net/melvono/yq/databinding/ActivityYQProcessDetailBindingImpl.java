/*
 * Binds a YQProcessDetailEntity to the detail screen: three text views show its operation time,
 * explanation and court name, and showFile toggles the visibility of rvAdjunct and tvGuide.
 * setEntity registers the entity in observable slot 0, so its property changes arrive through
 * onFieldChange and onChangeEntity as dirty bits. Each setter call or property change requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose masks intersect them.
 */
package net.melvono.yq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.melvono.yq.BR;
import net.melvono.yq.ui.handler_process.model.YQProcessDetailEntity;

/**
 * Dirty bits: 0x1 entity replaced or all its properties changed, 0x4 operationExplain, 0x8
 * operationCourtName, 0x10 operationTime, 0x20 showFile, 0x40 invalidateAll.
 */
public class ActivityYQProcessDetailBindingImpl extends ActivityYQProcessDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every view through the binding tags the layout carries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityYQProcessDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and 1 to 5 are the views found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityYQProcessDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: index 0 holds entity.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already used these tags to place the views, so each one is cleared.
        this.rvAdjunct.setTag(null);
        this.tvCourtName.setTag(null);
        this.tvDealTime.setTag(null);
        this.tvExplain.setTag(null);
        this.tvGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the first pass sets every
                // view.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        if (BR.view == variableId) {
            // Casts without a check, so a variable of the wrong type for either id throws
            // ClassCastException.
            setView((View) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((YQProcessDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No expression reads view, so setting it marks nothing dirty.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Override
    public void setEntity(@Nullable YQProcessDetailEntity Entity) {
        // Moves the observer in slot 0 from the previous entity to the new one; a null entity just
        // drops the observer.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that entity changed.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any callback here concerns the entity.
                return onChangeEntity((YQProcessDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(YQProcessDetailEntity Entity, int fieldId) {
        // Returning true makes the base class request a rebind; returning false, for properties no
        // view reads, ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.operationExplain) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.operationCourtName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.operationTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showFile) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityOperationExplain = null;
        String entityOperationCourtName = null;
        // Read once into a local so every getter below sees the same entity even if setEntity runs
        // meanwhile.
        YQProcessDetailEntity entity = mEntity;
        int entityShowFileVisible = 0;
        String entityOperationTime = null;
        Boolean entityShowFile = null;

        // 0x7d is the union of all masks below, and each mask is its property bit plus 0x1 and
        // 0x40; for example, 0x51 = 0x40 | 0x10 | 0x1 for operationTime.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x51L) != 0) {
                        // A null entity leaves the value null, so the text view is set to null
                        // text.
                        if (entity != null) {
                            entityOperationTime = entity.getOperationTime();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (entity != null) {
                            entityOperationExplain = entity.getOperationExplain();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (entity != null) {
                            entityShowFile = entity.getShowFile();
                        }
                        // safeUnbox turns a null showFile, or a null entity, into false, which hides rvAdjunct and
                        // tvGuide.
                        entityShowFileVisible = ViewDataBinding.safeUnbox(entityShowFile) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (entity != null) {
                            entityOperationCourtName = entity.getOperationCourtName();
                        }
                }
        }
        // For example, a change to operationTime alone sets 0x10, and of the four masks only 0x51
        // matches, so only tvDealTime is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            this.rvAdjunct.setVisibility(entityShowFileVisible);
            this.tvGuide.setVisibility(entityShowFileVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.tvCourtName, entityOperationCourtName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.tvDealTime, entityOperationTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.tvExplain, entityOperationExplain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
