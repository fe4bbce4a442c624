/*
 * Lists the pictures or videos sent in one event's chat record as a three-column grid of
 * thumbnails; tapping a thumbnail opens a viewer. onCreateView builds the grid and an empty-state
 * text, then calls load, which posts the event key to the server. The callback refills the shared
 * paths list and refreshes the adapter, which reads that same list. MEDIA_TYPE equal to
 * MEDIA_TYPE_MP4 selects videos; any other value, or no value, selects pictures.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 现场指挥的“现场图片” / “现场视频”页签（参数 MEDIA_TYPE 为 .jpg 或 .mp4）：事件聊天记录里发过的图片或视频，点开查看
 */
public class SitePicturesFragment extends BaseFragment {
    /**
     * Full URLs of the matching files, filled only by the request callback and read by the adapter
     * by position.
     */
    private final List<String> paths = new ArrayList<>();
    private RecyclerView grid;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new MediaAdapter());
        root.addView(grid);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        // The empty text is added after the grid, so it is drawn on top of it. It starts visible
        // and is hidden only when a response yields at least one path.
        root.addView(emptyView);
        load();
        return root;
    }

    private boolean isVideoTab() {
        // The arguments are read on every call, so filtering, thumbnails and tap handling all
        // follow the same MEDIA_TYPE value.
        return getArguments() != null && Constants.MEDIA_TYPE_MP4.equals(getArguments().getString(Constants.MEDIA_TYPE));
    }

    private void load() {
        CommandItemBean cib = getArguments() == null ? null : getArguments().getParcelable("cib");
        // Without a bean no request is made and the empty text stays shown.
        if (cib == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency", cib.pkEmergency);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, params, new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onSuccess(GetCharRecordBean bean) {
                // Clearing first means a repeated load replaces the list instead of adding
                // duplicates.
                paths.clear();
                if (bean.data != null) {
                    for (ChatRecordBean record : bean.data) {
                        if (record.filePath != null && (isVideoTab() ? FTPUtils.isVideo(record.filePath) : FTPUtils.isPicture(record.filePath))) {
                            // Paths that already start with http are used as they are; any other
                            // path is taken as relative and prefixed with HTTPIMAGEURL.
                            paths.add(record.filePath.startsWith("http") ? record.filePath : Constants.HTTPIMAGEURL + record.filePath);
                        }
                    }
                }
                emptyView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
                grid.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                // On failure the list is left as it was and only the empty text is shown.
                emptyView.setVisibility(View.VISIBLE);
            }
        }, GetCharRecordBean.class);
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            // Before the grid is laid out its width is 0, so each cell falls back to 110 dp.
            // Otherwise a cell is a third of the width; for example, 1080 px gives 360 px squares.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : (int) (110 * parent.getResources().getDisplayMetrics().density);
            iv.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = paths.get(position);
            ImageView iv = (ImageView) holder.itemView;
            // Video cells load the path with THUMBNAIL appended rather than the video itself.
            LawUtils.loadNetImage(iv, isVideoTab() ? path + Constants.THUMBNAIL : path);
            iv.setOnClickListener(v -> {
                if (isVideoTab()) {
                    PlayActivity.intentTo(v.getContext(), path, "");
                } else {
                    IntentUtils.playImage(v.getContext(), path);
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
