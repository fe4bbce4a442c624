/*
 * Binds each special-topic row of SpecialBean data into the item_special layout, using a single
 * item type.
 */
package net.melvono.yq.ui.sepical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.SpecialBean;
import net.melvono.yq.config.GlideConfig;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean.DataBean.RowsBean,BaseViewHolder> {
    /**
     * Type code that marks an entry as an important opinion; the activity compares against it too.
     */
    public static final String IMPORTANT_OPINION="01";

    public SpecialAdapter(@Nullable List<SpecialBean.DataBean.RowsBean> data) {
        super(R.layout.item_special, data);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.DataBean.RowsBean item) {
       String specialType=item.getSpecialType();
       // INVISIBLE rather than GONE keeps the logo's space, so rows line up whether or not it
       // shows. Both branches set it because row views are reused.
       if(IMPORTANT_OPINION.equals(specialType)){
           helper.getView(R.id.iv_major_logo).setVisibility(View.VISIBLE);
       }else {
           helper.getView(R.id.iv_major_logo).setVisibility(View.INVISIBLE);
       }
        ImageView imageView = helper.getView(R.id.imageView);
        // Glide loads the display image into the row with the shared GlideConfig options.
        Glide.with(helper.itemView.getContext()).load(item.getDisplayImgPath()).apply(GlideConfig.options).into(imageView);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_intro = helper.getView(R.id.tv_intro);
        TextView tv_click_number = helper.getView(R.id.tv_click_number);
        tv_time.setText(item.getCreatetime());
        tvTitle.setText(item.getSpecialTitle());
        tv_intro.setText(item.getSpecialContent());
        // Concatenation turns the hit count into text; the activity's click handler parses this
        // same text back.
        tv_click_number.setText(""+item.getHits());


    }
}
