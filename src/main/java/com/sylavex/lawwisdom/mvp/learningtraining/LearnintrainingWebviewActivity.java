/*
 * Shows one training material in a WebView, with its counters, like and collect buttons, comments
 * and share below it. onCreate reads the material id and list position from the intent, opens the
 * H5 page with the id and token appended, and starts two GETs: the detail fills the counters and
 * toggle states, and the comment list fills the RecyclerView. like, collect, comment and share all
 * go through post, which shows the dialog and runs its action only after the server succeeds.
 * Changes reach the calling list three ways: the static dianzan and chakan values, sticky EventBus
 * events, and the result intent carrying the position.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CompletedBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseCommentBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseDetailBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.DianzanEvenBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情: a training material ("id") shown by the H5 page ("url"), with its views, likes,
 * collect state and comments. Liking posts DianzanEvenBean and finishing the study posts
 * CompletedBean for the list row "position"; dianzan and chakan tell the list what changed ("0":
 * unliked / one more view).
 */
public class LearnintrainingWebviewActivity extends BaseActivity {
    /**
     * Static, so the list screen can read these after this activity has finished; onCreate resets
     * both to null, so they only reflect the material opened last.
     */
    private static String dianzan;
    private static String chakan;

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_chakan)
    ImageView ivChakan;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.v_lien)
    View vLien;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_liuyan)
    EditText tvLiuyan;
    @BindView(R.id.et_liuyan)
    TextView etLiuyan;
    @BindView(R.id.rl_liuyan)
    RelativeLayout rlLiuyan;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_xinde)
    TextView tvXinde;
    @BindView(R.id.fenxian)
    TextView fenxian;
    @BindView(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.nsv_news)
    NestedScrollView nsvNews;
    @BindView(R.id.ll_share_ydzx)
    LinearLayout llShareYdzx;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rlQuanbu;

    private Unbinder bind;
    private String id;
    private int position;
    /**
     * Local like count; like() moves it by one instead of loading the detail again.
     */
    private int likes;
    private boolean liked;
    private boolean collected;
    /**
     * Backing list of commentAdapter; getComments changes it in place and notifies, so the adapter
     * keeps the same list object.
     */
    private final List<CourseCommentBean.DataBean> comments = new ArrayList<>();
    private BaseQuickAdapter<CourseCommentBean.DataBean, BaseViewHolder> commentAdapter;

    public static String getDianzan() {
        return dianzan;
    }

    public static String getChakan() {
        return chakan;
    }

    public static void setChakan(String value) {
        chakan = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learnintraining_webview_activity);
        bind = ButterKnife.bind(this);
        topview.setTitle("课程详情");
        topview.mBackImage.setOnClickListener(v -> back());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        position = intent.getIntExtra("position", 0);
        // Reset before any load, so values from a material opened earlier are not read as changes
        // to this one.
        dianzan = null;
        chakan = null;
        String url = intent.getStringExtra("url");
        // A missing token becomes empty. A token containing a space is cut to its second
        // space-separated piece, for example "t1 abc" gives "abc"; a token without a space is used
        // as is.
        String token = ContextApplicationLike.token == null ? "" : ContextApplicationLike.token;
        if (token.contains(" ")) {
            token = token.split(" ")[1];
        }
        // Registered before the page loads, so the page's scripts can reach studyCompleted under
        // the name "android".
        mWebView.addJavascriptInterface(new JavaScriptObject(), "android");
        if (!TextUtils.isEmpty(url)) {
            // id and token are URL-encoded so characters such as & or spaces cannot break the
            // query string; with no url the WebView stays blank, but the native parts still load.
            WebUtils.setUrl(mWebView, url + "?id=" + Uri.encode(id) + "&token=" + Uri.encode(token));
        }
        commentAdapter = new BaseQuickAdapter<CourseCommentBean.DataBean, BaseViewHolder>(R.layout.item_reply_history, comments) {
            @Override
            protected void convert(BaseViewHolder helper, CourseCommentBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_content, item.getContent());
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(commentAdapter);
        // etLiuyan (a TextView) is the send button, and comment() reads the text of tvLiuyan (the
        // EditText).
        llDianzan.setOnClickListener(v -> like());
        ivShoucang.setOnClickListener(v -> collect());
        etLiuyan.setOnClickListener(v -> comment());
        fenxian.setOnClickListener(v -> share());
        getDetail();
        getComments();
    }

    private void getDetail() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTRAININGMATERIALDETAIL + "?id=" + id, new BeanCallBack<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean bean) {
                if (bean.getData() == null) {
                    return;
                }
                // Set only after a successful detail answer with data, so a failed load leaves
                // chakan null.
                chakan = "0";
                tvChakan.setText(String.valueOf(bean.getData().getKanguo()));
                likes = bean.getData().getDianzan();
                // The server flags are ints; only 1 means liked or collected, and any other value
                // counts as not.
                liked = bean.getData().getIsDianzan() == 1;
                collected = bean.getData().getIsCollect() == 1;
                showState();
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, CourseDetailBean.class);
    }

    private void showState() {
        tvDianzan.setText(String.valueOf(likes));
        ivDianzan.setImageResource(liked ? R.drawable.icon_change_zan : R.drawable.icon_change_un_zan);
        ivShoucang.setImageResource(collected ? R.drawable.icon_collect : R.drawable.icon_no_collect);
    }

    private void getComments() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LISTTRAININGMATERIALCOMMENT + "?materialId=" + id, new BeanCallBack<CourseCommentBean>() {
            @Override
            public void onSuccess(CourseCommentBean bean) {
                // The list is replaced rather than appended to, so reloading after a new comment
                // does not duplicate rows; null data gives an empty list and a count of 0.
                comments.clear();
                if (bean.getData() != null) {
                    comments.addAll(bean.getData());
                }
                tvXinde.setText("心得（" + comments.size() + "）");
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, CourseCommentBean.class);
    }

    /**
     * Shared POST helper: params go as one JSON object, the dialog covers the request, and done
     * runs only on success, so local state changes only after the server accepts. On failure the
     * state is untouched and handleError reports it.
     */
    private void post(String url, Map<String, String> params, Runnable done) {
        showDialog();
        HttpExcueWorkUtils.getInstance().postJson(url, new Gson().toJson(params), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                done.run();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    private Map<String, String> material() {
        Map<String, String> params = new HashMap<>();
        params.put("materialId", id);
        return params;
    }

    private void like() {
        // The same endpoint is used for liking and unliking, and the new state is the flip of the
        // local one. Example: liked false and likes 5 become liked true and likes 6, with dianzan
        // "1" and event value 1.
        post(ExecuteConstants.SAVETRAININGMATERIALLIKE, material(), () -> {
            liked = !liked;
            likes += liked ? 1 : -1;
            dianzan = liked ? "1" : "0";
            showState();
            // Sticky, so a list screen that registers later still gets the last like change
            // together with the row position.
            EventBus.getDefault().postSticky(new DianzanEvenBean(liked ? 1 : 0, position));
        });
    }

    private void collect() {
        // The same endpoint both collects and uncollects; the toast follows the flipped local
        // state.
        post(ExecuteConstants.SAVETRAININGMATERIALCOLLECT, material(), () -> {
            collected = !collected;
            showState();
            CustomToast.showToast(collected ? "收藏成功" : "已取消收藏");
        });
    }

    private void comment() {
        String content = tvLiuyan.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast("请输入心得");
            return;
        }
        Map<String, String> params = material();
        params.put("content", content);
        // After success the input is cleared and the comments are fetched again instead of adding
        // the new one locally, so the count and the rows match the server.
        post(ExecuteConstants.SAVETRAININGMATERIALCOMMENT, params, () -> {
            tvLiuyan.setText("");
            getComments();
        });
    }

    private void share() {
        post(ExecuteConstants.DO_SAVE_TRAINING_FORWARDERFORAPP, material(), () -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The shared text is the page url with only the id; unlike the loaded page, no token
            // is appended.
            send.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("url") + "?id=" + id);
            startActivity(Intent.createChooser(send, "分享"));
        });
    }

    /** Called by the H5 page. */
    public class JavaScriptObject {
        /** The video was watched to the end. */
        @JavascriptInterface
        public void studyCompleted() {
            // JavascriptInterface methods run on a WebView thread, not the main thread; this only
            // posts a sticky event and touches no view.
            EventBus.getDefault().postSticky(new CompletedBean(position));
        }
    }

    private void back() {
        // Both the back arrow and the hardware back key come here, so the result with the row
        // position is set before every finish.
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references ButterKnife bound in onCreate.
        if (bind != null) {
            bind.unbind();
        }
    }
}
