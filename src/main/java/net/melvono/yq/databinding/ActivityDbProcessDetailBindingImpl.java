/*
 * Concrete binding that pushes DataBean fields into the detail layout. setDataBean and
 * property-change events from the bean set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. Court name, time and explanation text go to three TextViews, and the bean's
 * showFile flag switches the adjunct list and guide text between VISIBLE and GONE. setView only
 * stores its argument.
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
import net.melvono.yq.ui.handler_process.model.DBProcessDetailModel;

public class ActivityDbProcessDetailBindingImpl extends ActivityDbProcessDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDbProcessDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root LinearLayout at index 0 and the five
        // bound views at indexes 1 to 5, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDbProcessDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the DataBean, which setDataBean registers
        // as slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to find each view.
        this.mboundView0.setTag(null);
        this.rvAdjunct.setTag(null);
        this.tvCourtName.setTag(null);
        this.tvDealTime.setTag(null);
        this.tvExplain.setTag(null);
        this.tvGuide.setTag(null);
        setRootTag(root);
        // Marks every bit dirty so the first executeBindings pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every per-view mask in executeBindings includes
                // it, so a full refresh rewrites all texts and the visibility.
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
        // Ids other than view and dataBean return false, telling the caller the variable does not
        // belong to this layout.
        if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((DBProcessDetailModel.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable View View) {
        // Stores the view without setting a dirty bit or rebinding, because no expression in
        // executeBindings reads it.
        this.mView = View;
    }
    @Override
    public void setDataBean(@Nullable DBProcessDetailModel.DataBean DataBean) {
        // Registers the new bean in local slot 0 so its property-change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, DataBean);
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x1 means the whole bean was replaced, which selects every text and visibility
            // update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBean((DBProcessDetailModel.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBean(DBProcessDetailModel.DataBean DataBean, int fieldId) {
        // BR._all means every property changed, so it maps to the same 0x1 bit as a new bean. Each
        // named property sets its own bit: explain 0x4, court name 0x8, time 0x10, showFile 0x20.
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
        // Other property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataBeanOperationExplain = null;
        String dataBeanOperationCourtName = null;
        DBProcessDetailModel.DataBean dataBean = mDataBean;
        int boolean$showFile056Visible = 0;
        String dataBeanOperationTime = null;
        Boolean dataBeanShowFile = null;
        boolean boolean$showFile056 = false;

        // 0x7d is the union of the four per-view masks. Each mask is bean 0x1 plus full refresh
        // 0x40 plus one property bit; for example, 0x51 = 0x40 | 0x10 | 0x1 selects the operation
        // time.
        if ((dirtyFlags & 0x7dL) != 0) {

                if ((dirtyFlags & 0x51L) != 0) {
                        // With a null bean the locals stay null. The texts are then set to null,
                        // and showFile unboxes to false, which hides the file views.
                        if (dataBean != null) {
                            // read dataBean.operationTime
                            dataBeanOperationTime = dataBean.getOperationTime();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (dataBean != null) {
                            // read dataBean.operationExplain
                            dataBeanOperationExplain = dataBean.getOperationExplain();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (dataBean != null) {
                            // read dataBean.showFile
                            dataBeanShowFile = dataBean.getShowFile();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (dataBean != null) {
                            // read dataBean.operationCourtName
                            dataBeanOperationCourtName = dataBean.getOperationCourtName();
                        }
                }


                // safeUnbox turns a null Boolean into false, so a missing flag gives GONE.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read ViewDataBinding.safeUnbox(dataBean.showFile)
                        boolean$showFile056 = ViewDataBinding.safeUnbox(dataBeanShowFile);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(boolean$showFile056) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(dataBean.showFile) ? View.VISIBLE : View.GONE
                        boolean$showFile056Visible = ((boolean$showFile056) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The list and its guide text share one visibility value, so they always appear and
            // disappear together.
            this.rvAdjunct.setVisibility(boolean$showFile056Visible);
            this.tvGuide.setVisibility(boolean$showFile056Visible);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.tvCourtName, dataBeanOperationCourtName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.tvDealTime, dataBeanOperationTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.tvExplain, dataBeanOperationExplain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
