/*
 * Feeds the banner widget from HomeBannerBean entries. Each page is a full-size ImageView built in
 * code, and Glide loads the entry's URL into it with the shared GlideConfig options.
 */
package net.melvono.yq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import net.melvono.yq.bean.HomeBannerBean;
import net.melvono.yq.config.GlideConfig;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerBean.DataBean,HomeBannerAdapter.BannerViewHolder> {

    /**
     * Used as Glide's request context for every bind, so image loads are tied to this context.
     */
    private Context mContext;
    public HomeBannerAdapter(Context context,List<HomeBannerBean.DataBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        mContext = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated; the view fills the banner page through MATCH_PARENT in both
        // directions.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }
    @Override
    public void onBindView(BannerViewHolder holder, HomeBannerBean.DataBean data, int position, int size) {
        Glide.with(mContext).load(data.getUrl()).apply(GlideConfig.options).into(holder.imageView);
    }
    /**
     * Holds the page's ImageView so onBindView can load into it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
