/*
 * Concrete binding for layout_db_detail. It locates the views once and keeps tvAttention in step
 * with the data bean's pointStatus. Each setter or bean notification ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes the flags under the object lock, clears them,
 * and updates only what those bits cover. The bean is registered as observable local field 0, so
 * its change events arrive through onFieldChange. A click on tvAttention goes through mCallback1
 * to _internalCallbackOnClick, which forwards it to the activity if one is set.
 */
package net.melvono.yq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.melvono.yq.BR;
import net.melvono.yq.R;
import net.melvono.yq.bean.DBDetailBean;
import net.melvono.yq.ui.activity.DBDetailActivity;

/**
 * Clicks on tvAttention arrive at _internalCallbackOnClick with source id 1. Dirty bits: 0x1 dataBean,
 * 0x2 activity, 0x4 dataBean.pointStatus, 0x8 initial binding.
 */
public class LayoutDbDetailBindingImpl extends LayoutDbDetailBinding implements net.melvono.yq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
     * tvAttention, which is not listed here, so mapBindings finds it by its binding tag instead of
     * an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.province, 5);
        sViewsWithIds.put(R.id.fayuan, 6);
        sViewsWithIds.put(R.id.keywords, 7);
        sViewsWithIds.put(R.id.yqflLayout, 8);
        sViewsWithIds.put(R.id.yqfl, 9);
        sViewsWithIds.put(R.id.yqlxLayout, 10);
        sViewsWithIds.put(R.id.yqlx, 11);
        sViewsWithIds.put(R.id.cflxLayout, 12);
        sViewsWithIds.put(R.id.cflx, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.tv_checkDetail, 15);
        sViewsWithIds.put(R.id.iv_checkDetail, 16);
        sViewsWithIds.put(R.id.source_address, 17);
        sViewsWithIds.put(R.id.dbnr, 18);
        sViewsWithIds.put(R.id.rcv_checked, 19);
        sViewsWithIds.put(R.id.db_return, 20);
        sViewsWithIds.put(R.id.btn_wancheng, 21);
        sViewsWithIds.put(R.id.sure, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutDbDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of slots, 0 through 22, matching the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the view its cast and parameter position expect, for example
     * 21 to btnWancheng and 1 to tvAttention.
     */
    private LayoutDbDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: 0 is the data bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (ImageView) bindings[16]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[19]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags on the root and on tvAttention were needed only for lookup in
        // mapBindings, so they are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        // Tags the root with this binding, so that a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new net.melvono.yq.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8, so the first executeBindings both
        // attaches the click listener and sets the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: bits already pending are dropped, because
                // 0x8 covers all of them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was ignored.
        if (BR.activity == variableId) {
            setActivity((DBDetailActivity) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((DBDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable DBDetailActivity Activity) {
        // executeBindings does not test bit 0x2. The activity is read from mActivity only when a
        // click happens, so setting it changes no view.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable DBDetailBean.DataBean DataBean) {
        // Moves observation from the previous bean to the new one; afterwards only the new bean's
        // notifications reach onChangeDataBean.
        updateRegistration(0, DataBean);
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id falls through and
                // reports no change.
                return onChangeDataBean((DBDetailBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBean(DBDetailBean.DataBean DataBean, int fieldId) {
        // BR._all arrives when the bean reports that all its properties changed, so the bean bit
        // is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pointStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change made while the binding
            // runs sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataBeanPointStatusText = null;
        int dataBeanPointStatusColor = 0;
        DBDetailBean.DataBean dataBean = mDataBean;
        String dataBeanPointStatus = null;
        boolean dataBeanPointStatusEquals1 = false;

        // 0xd = 0x1 | 0x4 | 0x8: bean replaced, pointStatus changed, or initial binding. A null bean shows the
        // not-attention text with text_normal.
        if ((dirtyFlags & 0xdL) != 0) {
                // read dataBean.pointStatus
                dataBeanPointStatus = ((dataBean != null) ? dataBean.getPointStatus() : null);
                // read ("1").equals(dataBean.pointStatus)
                dataBeanPointStatusEquals1 = ("1").equals(dataBeanPointStatus);
                // The literal is on the left, so a null status is simply not equal. For example,
                // "1" gives has_attention in text_selected, while "0" or null gives not_attention
                // in text_normal.
                if (dataBeanPointStatusEquals1) {
                        dataBeanPointStatusColor = getColorFromResource(tvAttention, R.color.text_selected);
                        dataBeanPointStatusText = tvAttention.getResources().getString(R.string.has_attention);
                }
                else {
                        dataBeanPointStatusColor = getColorFromResource(tvAttention, R.color.text_normal);
                        dataBeanPointStatusText = tvAttention.getResources().getString(R.string.not_attention);
                }
        }
        // The listener is attached only on the initial pass; later rebinds do not touch it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvAttention.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Text and color are applied together and under the same mask as the lookup above, so
            // the two always come from the same status.
            TextViewBindingAdapter.setText(this.tvAttention, dataBeanPointStatusText);
            this.tvAttention.setTextColor(dataBeanPointStatusColor);
        }
    }

    /**
     * A null activity makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DBDetailActivity activity = mActivity;
        // The activity was copied into a local first, so a setActivity call made at the same time
        // cannot swap it between the null check and the call.
        if (activity != null) {
            activity.setAttentionStatue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
