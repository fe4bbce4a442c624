/*
 * Concrete binding for the detail layout. It locates 23 views by slot index, observes one local
 * field (the data bean), and keeps the attention TextView's text and color in step with the bean's
 * pointStatus. Setters and property-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and reapplies only the views the
 * bits cover. A click on the attention view goes through mCallback1 to _internalCallbackOnClick,
 * which forwards it to the current activity. Every read and write of mDirtyFlags in this class
 * holds the lock on this.
 */
package net.melvono.yq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.melvono.yq.BR;
import net.melvono.yq.R;

/**
 * Implements the callback Listener so the shared OnClickListener instance can route a click,
 * tagged with its source id, back into this binding.
 */
public class LayoutYqDetailBindingImpl extends LayoutYqDetailBinding implements net.melvono.yq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot 1
        // (tvAttention) are not listed because mapBindings finds them by their lookup tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.source_address, 3);
        sViewsWithIds.put(R.id.push_err, 4);
        sViewsWithIds.put(R.id.sure, 5);
        sViewsWithIds.put(R.id.btn_wancheng, 6);
        sViewsWithIds.put(R.id.tv_duban, 7);
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.province, 10);
        sViewsWithIds.put(R.id.fayuan, 11);
        sViewsWithIds.put(R.id.keywords, 12);
        sViewsWithIds.put(R.id.yqflLayout, 13);
        sViewsWithIds.put(R.id.yqfl, 14);
        sViewsWithIds.put(R.id.yqlxLayout, 15);
        sViewsWithIds.put(R.id.yqlx, 16);
        sViewsWithIds.put(R.id.cflxLayout, 17);
        sViewsWithIds.put(R.id.cflx, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.tv_checkDetail, 20);
        sViewsWithIds.put(R.id.iv_checkDetail, 21);
        sViewsWithIds.put(R.id.rcv_checked, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutYqDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, covering slots 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutYqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only index 0, the data bean, is used.
        // Each cast takes a fixed slot, and the order must match the parent constructor's
        // parameters: for example, slot 6 is btnWancheng and slot 1 is tvAttention.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags on the two tagged views once they are held in fields.
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        // Stores this binding on the root view, so a later bind on that root returns this instance
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback1 = new net.melvono.yq.generated.callback.OnClickListener(this, 1);
        // Sets every relevant dirty bit, so the first executeBindings applies the text, the color
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the initial-binding bit 0x8. executeBindings uses 0x8
                // alone for the listener and includes it in the 0xd mask for text and color, so no
                // other bit is needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, a property change or invalidateAll has requested
            // work that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id this layout does not declare, so the
     * caller can tell the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((net.melvono.yq.ui.activity.YQDetailActivity) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((net.melvono.yq.bean.YQDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable net.melvono.yq.ui.activity.YQDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 falls outside both masks used in executeBindings (0x8 and 0xd), so changing
            // the activity updates no view; the click handler reads mActivity at click time
            // instead.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding about the change; requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setDataBean(@Nullable net.melvono.yq.bean.YQDetailBean.DataBean DataBean) {
        // Moves observer slot 0 to this bean, so its property changes reach onFieldChange with
        // localFieldId 0. This must happen before the field is assigned and the rebind is
        // requested.
        updateRegistration(0, DataBean);
        this.mDataBean = DataBean;
        synchronized(this) {
            // 0x1 is inside the 0xd mask, so the next pass re-reads pointStatus from the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBean((net.melvono.yq.bean.YQDetailBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBean(net.melvono.yq.bean.YQDetailBean.DataBean DataBean, int fieldId) {
        // BR._all means every property may have changed, so it sets the same bit as replacing the
        // bean.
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
        // Copies and clears the flags as one step under the lock, so a change that arrives during
        // this pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanPointStatusGetTvAttentionAndroidStringHasAttentionTvAttentionAndroidStringNotAttention = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxDataBean1 = false;
        int dataBeanPointStatusGetTvAttentionAndroidColorTextSelectedTvAttentionAndroidColorTextNormal = 0;
        net.melvono.yq.ui.activity.YQDetailActivity activity = mActivity;
        net.melvono.yq.bean.YQDetailBean.DataBean dataBean = mDataBean;
        java.lang.String dataBeanPointStatus = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxDataBean = false;

        // 0xd is 0x1 | 0x4 | 0x8, so a new bean, a pointStatus change or the initial pass each
        // recompute the attention text and color.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read dataBean.pointStatus
                    dataBeanPointStatus = ((dataBean != null) ? dataBean.getPointStatus() : null);

                    // read ("1").equals(dataBean.pointStatus)
                    androidXDatabindingViewDataBindingSafeUnboxDataBean = ("1").equals(dataBeanPointStatus);
            // Only the exact string "1" counts as attention set. A null bean, a null pointStatus
            // or any other value, such as "0", takes the else branch. The 0x10 to 0x80 bits set
            // here exist only in the local copy and record which branch was taken.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxDataBean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // Copies the result into a second boolean, which both the color choice and the
                // text choice below use.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxDataBean) {
                            androidXDatabindingViewDataBindingSafeUnboxDataBean1 = true;
                    }
                    else {
                            androidXDatabindingViewDataBindingSafeUnboxDataBean1 = false;
                    }
                }
            if((dirtyFlags & 0xdL) != 0) {
                // Example: pointStatus "1" picks the text_selected color; null or "2" picks
                // text_normal.
                if(androidXDatabindingViewDataBindingSafeUnboxDataBean1) {
                        // read @color/text_selected
                        dataBeanPointStatusGetTvAttentionAndroidColorTextSelectedTvAttentionAndroidColorTextNormal = getColorFromResource(tvAttention, R.color.text_selected);
                }
                else {
                        // read @color/text_normal
                        dataBeanPointStatusGetTvAttentionAndroidColorTextSelectedTvAttentionAndroidColorTextNormal = getColorFromResource(tvAttention, R.color.text_normal);
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                // The same test picks the has_attention or not_attention string, read from
                // tvAttention's resources.
                if(androidXDatabindingViewDataBindingSafeUnboxDataBean1) {
                        // read tvAttention.getResources().getString(R.string.has_attention)
                        dataBeanPointStatusGetTvAttentionAndroidStringHasAttentionTvAttentionAndroidStringNotAttention = tvAttention.getResources().getString(R.string.has_attention);
                }
                else {
                        // read tvAttention.getResources().getString(R.string.not_attention)
                        dataBeanPointStatusGetTvAttentionAndroidStringHasAttentionTvAttentionAndroidStringNotAttention = tvAttention.getResources().getString(R.string.not_attention);
                }
            }
        }
        // The listener is set only on the initial pass, because mCallback1 is final and never
        // needs to be set again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvAttention.setOnClickListener(mCallback1);
        }
        // Text and color are written together, so both always reflect the same pointStatus
        // reading.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, dataBeanPointStatusGetTvAttentionAndroidStringHasAttentionTvAttentionAndroidStringNotAttention);
            this.tvAttention.setTextColor(dataBeanPointStatusGetTvAttentionAndroidColorTextSelectedTvAttentionAndroidColorTextNormal);
        }
    }
    /**
     * Called through mCallback1 with source id 1, which was given when the callback was built; the
     * id is not checked because this layout has only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        net.melvono.yq.ui.activity.YQDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // With no activity set, the click does nothing; otherwise setAttentionStatue on the
        // activity handles it.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.setAttentionStatue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): activity
        flag 2 (0x4L): dataBean.pointStatus
        flag 3 (0x8L): initial binding
        flag 4 (0x10L), flag 6 (0x40L): pointStatus is not "1"
        flag 5 (0x20L), flag 7 (0x80L): pointStatus is "1"
    flag mapping end*/
}
