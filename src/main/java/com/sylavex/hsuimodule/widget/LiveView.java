/*
 * Builds a live-stream screen from one of two inflated layouts, landscape or portrait, and plays
 * the stream through a native FLV player on a background thread. It also shows a chat list that
 * loads older messages on pull-to-refresh. setData drives the main path: it takes a clone of the
 * SDK chat list, builds the list adapter, picks a stream quality in refreshQuality and calls
 * startPlay, which reads the URL for that quality. Most public setters only record state and post
 * a message code, so the view changes happen in the handler on the thread that built the view.
 * Outgoing actions such as back, rotate, speak and history loading go through LiveMenuCallback and
 * are dropped while no callback is set. Some fields exist in only one layout, so code that touches
 * them first checks landscape or null.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.LiveReceiveMsg;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.activity.LiveActivity.SpeechStatus;
import com.sylavex.hsuimodule.util.ThrowableUtil;
import com.sylavex.hsuimodule.util.VideoCell;
import com.sylavex.jni.FlvPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播CustomView
 */
public class LiveView extends LinearLayout {
    private static final String TAG = "LiveView";

    /**
     * Fixed at construction; selects the inflated layout and the branch taken in initView,
     * setSize, setData, showLoading and the handler.
     */
    private boolean landscape = false;
    private LiveMenuCallback menuCallback;

    /**
     * Set only by setSize with a positive height, and zero until then; text sizes, the portrait
     * section heights and the loading overlay's size are all computed from these.
     */
    private int width, height;
    /**
     * 8% of the portrait height, set in setSize and passed to InputCommentDialog; stays 0 in
     * landscape or before setSize.
     */
    private int commentWidth;
    /**
     * The arrow click returns at once while this is true; both animation end listeners set it back
     * to true.
     */
    private boolean canToggle = true;

    Context context;
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout endedLayout;
    private ImageView closeButton;
    private TextView endedView;
    private LinearLayout topBar;
    private ImageView backButton;
    private TextView titleView;
    private TextView courtNumView;
    private LinearLayout bottomBar;
    private LinearLayout spaceLayout;
    private SurfaceView surfaceView;
    private LinearLayout rightPanel;
    private LinearLayout arrowLayout;
    private ImageView landButton;
    private LinearLayout controlLayout;
    private ImageView arrowImage;
    /**
     * Widths that updateLandLayout gives the right panel when collapsing and expanding it.
     */
    private int collapsedWidth;
    private int expandedWidth;
    TextView qualityView, discussView;
    LiveQualitySelectDialog qualityDialog;
    ImageView speakButton, sendButton;
    TextView countView, subtitleView, hostView, statusView;
    EditText inputView;
    View loadingView;
    /**
     * Whether the top and bottom bars are showing; tapping the video area flips it, and
     * MSG_HIDE_INPUT clears it.
     */
    boolean displayed = false;

    private ListView listView;
    private MessageAdapter messageAdapter;

    private LiveData liveData;
    private SpeechStatus speechStatus;
    /**
     * Chat list shown by the adapter; setData stores a clone of the SDK list, onMessagesLoaded
     * stores the list the SDK returns, and the history message prepends to it.
     */
    private List<LiveReceiveMsg> messages;
    /**
     * Appended to the list when a MSG_LOAD_HISTORY_MESSAGE arrives with a null obj.
     */
    private LiveReceiveMsg pendingMessage;
    private int numCourt = 0;

    /**
     * Key into getQualityUrl; refreshQuality replaces this starting value when it maps to an empty
     * URL, and the quality dialog overwrites it.
     */
    private LiveQualitySelectDialog.LiveQuality quality = LiveQualitySelectDialog.LiveQuality.QUALITY_2;
    /**
     * Null means stopped, as reported by isStopped; startPlay releases and replaces it on each
     * call.
     */
    private FlvPlayer player;
    /**
     * playMedia does nothing while this is null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * speechStatus must be assigned before initView, because initView reads the field to choose
     * the speak button's first icon.
     */
    public LiveView(Context context, boolean landscape, SpeechStatus speechStatus) {
        super(context);

        this.context = context;
        this.landscape = landscape;
        this.speechStatus = speechStatus;
        initView(landscape);
    }

    /**
     * Inflates one layout, binds its views by id, wires the shared click listener and the refresh
     * listener, sets the speak icon, and finally posts MSG_VIDEO_LOADING so the loading overlay
     * appears when the handler runs.
     */
    private void initView(boolean landscape) {
        if (landscape) {
            // Inflated with no parent, so the layout's own root params are ignored and the view is
            // added below with MATCH_PARENT; showLoading casts this root to FrameLayout in
            // landscape.
            this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_liveland, null);
            refreshLayout = rootView.findViewById(R.id.layout_refresh);
            endedLayout = rootView.findViewById(R.id.llyt_livingend_land);
            closeButton = rootView.findViewById(R.id.img_back_land);
            endedView = rootView.findViewById(R.id.txt_livingend_land);
            topBar = rootView.findViewById(R.id.llyt_land_top);
            backButton = rootView.findViewById(R.id.img_land_back);
            titleView = rootView.findViewById(R.id.txt_land_title);
            courtNumView = rootView.findViewById(R.id.txt_land_num);
            bottomBar = rootView.findViewById(R.id.llyt_land_bottom);
            spaceLayout = rootView.findViewById(R.id.llyt_space_land);
            surfaceView = rootView.findViewById(R.id.webview_live_land);

            GBLog.i(TAG, "initView");
            rightPanel = rootView.findViewById(R.id.rlyt_rightpart_live_land);
            arrowLayout = rootView.findViewById(R.id.llyt_arrow_live_land);
            controlLayout = rootView.findViewById(R.id.llyt_ctrl_live_land);
            arrowImage = rootView.findViewById(R.id.iv_arrowsleft_live_land);
            ImageView discussIcon = rootView.findViewById(R.id.img_land_taolun);
            discussView = rootView.findViewById(R.id.txt_land_taolun);
            countView = rootView.findViewById(R.id.txt_land_number);
            listView = rootView.findViewById(R.id.frag_list_land);
            speakButton = rootView.findViewById(R.id.img_land_join);
            qualityView = rootView.findViewById(R.id.txt_select_quality);
            qualityView.setOnClickListener(clickListener);
            inputView = rootView.findViewById(R.id.filter_edit_land);
            // Only logs the action; returning false leaves the keyboard's default handling of the
            // action in place.
            inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    GBLog.e(TAG, "actionId == " + actionId);
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        GBLog.e(TAG, "actionId == " + actionId);
                    }
                    return false;
                }
            });
            // In landscape a click reaches clickListener, which focuses the field and opens the
            // keyboard.
            inputView.setOnClickListener(clickListener);
            sendButton = rootView.findViewById(R.id.img_land_send);


            arrowLayout.setOnClickListener(clickListener);
        } else {
            this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_livebarrage, null);
            refreshLayout = rootView.findViewById(R.id.layout_refresh);
            endedLayout = rootView.findViewById(R.id.llyt_livingend_bar);
            closeButton = rootView.findViewById(R.id.img_back_bar);
            endedView = rootView.findViewById(R.id.txt_livingend_bar);
            topBar = rootView.findViewById(R.id.llyt__web_top);
            backButton = rootView.findViewById(R.id.img_b_back);
            titleView = rootView.findViewById(R.id.txt_b_title);
            spaceLayout = rootView.findViewById(R.id.llyt_web);
            courtNumView = rootView.findViewById(R.id.txt_b_num);

            landButton = rootView.findViewById(R.id.img_b_land);
            bottomBar = rootView.findViewById(R.id.llyt__web_bottom);
            ImageView discussIcon = rootView.findViewById(R.id.img_b_taolun);
            discussView = rootView.findViewById(R.id.txt_b_taolun);

            countView = rootView.findViewById(R.id.txt_b_number);
            subtitleView = rootView.findViewById(R.id.txt_b_title2);
            hostView = rootView.findViewById(R.id.txt_b_host);
            statusView = rootView.findViewById(R.id.txt_b_status);
            speakButton = rootView.findViewById(R.id.img_b_fayan);

            listView = rootView.findViewById(R.id.frag_list_b);

            // Shows the starting count of 0 until setNumCourt posts a new value.
            courtNumView.setText("" + numCourt);
            inputView = rootView.findViewById(R.id.filter_edit);
            // Returning true consumes every touch, so the field's own touch handling never runs;
            // on ACTION_UP it opens the comment dialog seeded with the field's current text
            // instead.
            inputView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        inputView.requestFocus();
                        showCommentDialog();
                    }
                    return true;
                }
            });
            sendButton = rootView.findViewById(R.id.img_b_send);
            surfaceView = rootView.findViewById(R.id.videoview);

            landButton.setOnClickListener(clickListener);
        }
        // Asks the callback for messages older than the first one held and arms an 8 second
        // timeout. The timeout is cancelled by MSG_MESSAGE_LOAD, MSG_LOAD_HISTORY_MESSAGE or a
        // failed onMessagesLoaded while refreshing. With no callback or an empty list, it stops
        // the spinner and shows the no-more toast instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GBLog.i(TAG, "onRefresh==============");
                if (menuCallback != null && messages != null && messages.size() > 0) {
                    menuCallback.loadHistory(messages.get(0).getId());
                    handler.sendEmptyMessageDelayed(TIMEOUT_LOAD_HISTORY_MESSAGE, 8000);
                } else {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(context, context.getResources().getText(R.string.tip_no_more_discuss), Toast.LENGTH_SHORT).show();
                }
            }
        });

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(rootView, layoutParams);

        // One listener serves every clickable view in both layouts and dispatches on view id, so
        // ids from the layout that was not inflated never arrive.
        closeButton.setOnClickListener(clickListener);
        spaceLayout.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        speakButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);

        // Any other status leaves the icon set by the layout.
        if (speechStatus == SpeechStatus.Null) {
            speakButton.setImageResource(R.drawable.img_b_fayan_quit);
        } else if (speechStatus == SpeechStatus.Normal) {
            speakButton.setImageResource(R.drawable.btn_b_fayan);
        } else if (speechStatus == SpeechStatus.ING) {
            speakButton.setImageResource(R.drawable.btn_b_fayan_ing);
        }

        this.handler.sendEmptyMessage(MSG_VIDEO_LOADING);
    }

    /**
     * Portrait only: sizes each section as a share of height. With height 2000 the video area is
     * 600, the comment title 100, the speak row 200 and the input row 160. The input padding is
     * the row height minus the field's top and bottom margins, halved; 160 with two 20 px margins
     * gives 60 px.
     */
    private void resizeViews() {
        if (!landscape) {
            View video = findViewById(R.id.rlyt_video);
            // New LinearLayout params replace whatever these views had, which assumes each one
            // sits in a LinearLayout.
            video.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height * 30 / 100));

            View commentTitle = findViewById(R.id.llyt_comment_title);
            commentTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height * 5 / 100));

            View speak = findViewById(R.id.llyt_speak);
            int btnHeight = height * 10 / 100;
            speak.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, btnHeight));

            View input = findViewById(R.id.llyt_comment_input);
            int inputHeight = height * 8 / 100;
            // The input row reuses its existing params so only the height changes and its other
            // settings stay.
            ViewGroup.LayoutParams layoutParams = input.getLayoutParams();
            layoutParams.height = inputHeight;
            input.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputView.getLayoutParams();
            double h = height * 0.08;
            double topM = lp.topMargin;
            double botM = lp.bottomMargin;
            // The cast applies before the division, so the difference is truncated first and then
            // halved by integer division.
            int padding = (int) (h - topM - botM) / 2;
            inputView.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Sets text sizes in pixels as fractions of the height. In landscape at 1080 the title is 54,
     * the discussion label 45, the input 43, the count 40 and the ended text 135. In portrait at
     * 2000 the title is 44, the count 41 and the ended text 57, and commentWidth becomes 160. The
     * adapter receives width and height only when updateMessageList first creates it, so later
     * calls do not reach it.
     */
    public void setSize(int w, int h) {
        GBLog.i(TAG, "setSize: width=" + w + ", height=" + h);
        // A zero or negative height is ignored, so a pass with no size yet keeps the earlier
        // values.
        if (h <= 0)
            return;
        this.width = w;
        this.height = h;
        if (landscape) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 20);
            courtNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 20);
            discussView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 24);
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 25);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 27);

            endedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 8);
        } else {
            resizeViews();
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 45);
            courtNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 40);

            discussView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 38);
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 48);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 40);
            hostView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 40);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 40);

            endedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.height / 35);
            commentWidth = (int) (height * 0.08f);
        }
    }

    /**
     * Stores the status and posts a toast plus icon change for Normal or Null; ING only updates
     * the stored status here.
     */
    public void setRequestStatus(SpeechStatus status) {
        GBLog.i(TAG, "setRequestStatus !!!!");
        speechStatus = status;
        if (status == SpeechStatus.Normal) {
            handler.sendEmptyMessage(MSG_RESET_REQUEST_STATUS);
        } else if (status == SpeechStatus.Null) {
            handler.sendEmptyMessage(MSG_DISABLE_REQUEST);
        }
    }

    /**
     * Like setRequestStatus but without toasts, and it also handles ING by showing the speaking
     * icon.
     */
    public void setJoinStatus(SpeechStatus status) {
        GBLog.i(TAG, "setJoinStatus !!!!");
        speechStatus = status;
        if (status == SpeechStatus.Normal) {
            handler.sendEmptyMessage(MSG_RESET_JOIN_STATUS);
        } else if (status == SpeechStatus.Null) {
            handler.sendEmptyMessage(MSG_DISABLE_JOIN);
        } else if (status == SpeechStatus.ING) {
            handler.sendEmptyMessage(MSG_SPEAKING_STATUS);
        }
    }

    /**
     * The new count is shown when the handler runs MSG_UPDATE_COURT_NUM.
     */
    public void setNumCourt(int numCourt) {
        GBLog.i(TAG, "setNumCourt !!!!" + numCourt);
        this.numCourt = numCourt;
        handler.sendEmptyMessage(MSG_UPDATE_COURT_NUM);
    }

    /**
     * Touches views directly, so it must run on the thread that owns them. A null argument returns
     * early and keeps any earlier data. Everything else sits in a Throwable catch, so a failure is
     * logged and skips the remaining steps, including playback.
     */
    public void setData(LiveData liveData) {
        GBLog.i(TAG, "setData !!!!");
        try {
            if (liveData == null) {
                GBLog.i(TAG, "liveData == null !!!");
                return;
            }
            this.liveData = liveData;
            if (landscape) {
                titleView.setText(liveData.getMeetingName());
                // Shows a count of 0 between the two bracket strings; updateMessageList overwrites
                // it with the real size a few lines below.
                countView.setText(getContext().getResources().getString(R.string.web_left) + "0" + getContext().getResources().getString(R.string.web_right));
            } else {
                titleView.setText(liveData.getMeetingName());

                subtitleView.setText(liveData.getMeetingName());
                hostView.setText(getContext().getResources().getString(R.string.txt_liveperson) + this.liveData.getCreatedDisplayName());
                if ("living".equalsIgnoreCase(liveData.getLiveStatus())) {

                } else if ("waiting".equalsIgnoreCase(liveData.getLiveStatus())) {

                } else if ("end".equalsIgnoreCase(liveData.getLiveStatus())) {

                }
                GBLog.i(TAG, "###Url" + liveData.getM3u8Url());
                countView.setText(getContext().getResources().getString(R.string.web_left) + "0" + getContext().getResources().getString(R.string.web_right));
            }


            // The unchecked cast assumes the SDK's list holds LiveReceiveMsg items; a clone is
            // stored here, while onMessagesLoaded stores the SDK's list itself.
            messages = (List<LiveReceiveMsg>) HeySdk.getLiveCtrl().getChatMessages().clone();
            updateMessageList();
            if (messageAdapter != null && messageAdapter.getCount() > 0)
                listView.setSelection(messageAdapter.getCount() - 1);

            // Must run before startPlay, because startPlay reads the URL for whatever quality this
            // settles on.
            refreshQuality();
            startPlay();
        } catch (Throwable ex) {
            GBLog.e(TAG, "Throwable: " + ThrowableUtil.getStackTrace(ex));
        }
    }

    /**
     * Keeps the current quality when getQualityUrl gives it a non-empty URL. Otherwise it takes
     * the first non-empty getter in the order LHD, LUD, plain, LSD, LLD, which map to QUALITY_3,
     * 4, 0, 2 and 1. Then it falls back to the m3u8 URL as QUALITY_DEFAULT, and finally to Null.
     * Example: the default QUALITY_2 has an empty URL and only the LHD getter is set, so quality
     * becomes QUALITY_3.
     */
    private void refreshQuality() {
        if (liveData == null)
            return;
        if (TextUtils.isEmpty(getQualityUrl(quality))) {
            String url = null;
            if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLHD())) {
                url = liveData.getPlayHlsUrlLHD();
                quality = LiveQualitySelectDialog.LiveQuality.QUALITY_3;
            } else if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLUD())) {
                url = liveData.getPlayHlsUrlLUD();
                quality = LiveQualitySelectDialog.LiveQuality.QUALITY_4;
            } else if (!TextUtils.isEmpty(liveData.getPlayHlsUrl())) {
                url = liveData.getPlayHlsUrl();
                quality = LiveQualitySelectDialog.LiveQuality.QUALITY_0;
            } else if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLSD())) {
                url = liveData.getPlayHlsUrlLSD();
                quality = LiveQualitySelectDialog.LiveQuality.QUALITY_2;
            } else if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLLD())) {
                url = liveData.getPlayHlsUrlLLD();
                quality = LiveQualitySelectDialog.LiveQuality.QUALITY_1;
            }
            if (TextUtils.isEmpty(url)) {
                url = liveData.getM3u8Url();
                if (!TextUtils.isEmpty(url)) {
                    quality = LiveQualitySelectDialog.LiveQuality.QUALITY_DEFAULT;
                }
            }
            if (TextUtils.isEmpty(url)) {
                quality = LiveQualitySelectDialog.LiveQuality.Null;
            }
        }
        // Only the landscape layout has the quality label; QUALITY_4, DEFAULT and Null also
        // disable it, and the other cases leave its enabled state unchanged.
        if (landscape) {
            switch (quality) {
                case QUALITY_0:
                    qualityView.setText(R.string.live_quality_0);
                    break;
                case QUALITY_1:
                    qualityView.setText(R.string.live_quality_1);
                    break;
                case QUALITY_2:
                    qualityView.setText(R.string.live_quality_2);
                    break;
                case QUALITY_3:
                    qualityView.setText(R.string.live_quality_3);
                    break;
                case QUALITY_4:
                    qualityView.setText(R.string.live_quality_4);
                    qualityView.setEnabled(false);
                    break;
                case Null:
                case QUALITY_DEFAULT:
                    qualityView.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Maps each quality to its FLV URL getter, and QUALITY_DEFAULT to the m3u8 URL; Null, or no
     * data yet, gives null.
     */
    private String getQualityUrl(LiveQualitySelectDialog.LiveQuality quality) {
        if (liveData == null)
            return null;
        switch (quality) {
            case QUALITY_0:
                return liveData.getPlayFlvUrl();
            case QUALITY_1:
                return liveData.getPlayFlvUrlLLD();
            case QUALITY_2:
                return liveData.getPlayFlvUrlLSD();
            case QUALITY_3:
                return liveData.getPlayFlvUrlLHD();
            case QUALITY_4:
                return liveData.getPlayFlvUrlLUD();
            case QUALITY_DEFAULT:
                return liveData.getM3u8Url();
            case Null:
            default:
                break;
        }
        return null;
    }

    /**
     * reset must come before setDataSource, because MediaPlayer only accepts a new source in the
     * idle state; prepareAsync returns at once and preparation finishes later.
     */
    private void playMedia(String url) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                showLoading("加载出现错误,请退出重试", true);
                e.printStackTrace();
            }
            showLoading(getResources().getString(R.string.video_loading), false);
        }
    }

    /**
     * The overlay is inflated once. The first call fixes its size, position, text size and the
     * button's replay listener from the current width and height. Later calls only change the text
     * and the progress bar and make the overlay visible again. The button row is always set to
     * GONE here.
     */
    private void showLoading(String text, boolean hideProgress) {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tv = loadingView.findViewById(R.id.txt_content_loading);
            tv.setText(text);
            TextView btn = loadingView.findViewById(R.id.txt_ok_loading);
            LinearLayout btnlayout = loadingView.findViewById(R.id.llyt_btn_loading);
            View progressbar = loadingView.findViewById(R.id.progressbar);
            btnlayout.setVisibility(View.GONE);
            if (hideProgress) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
            btn.setText(getResources().getString(R.string.txt_refresh));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replays the URL for the quality current at click time, not the quality at
                    // inflation.
                    playMedia(getQualityUrl(quality));
                }
            });
            // Text size comes from the smaller side; at 1920×1080 it is 1080 / 33 = 32 px.
            int size = width > height ? height : width;
            if (landscape) {
                // Centred over the whole root: at 1920×1080 the box is 540×432, with a left margin
                // of (1920 − 540) / 2 = 690 and a top margin of 324, which leaves 324 below it as
                // well.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (height * 0.5), (int) (height * 0.4));
                lp.leftMargin = (int) ((width - height * 0.5) / 2);
                lp.topMargin = (int) (height * 0.3);
                ((FrameLayout) rootView).addView(loadingView, lp);
            } else {
                // Portrait places the box inside the video area, half the width wide and 0.4 of
                // the width tall, so a 1080 width gives 540×432.
                RelativeLayout _root = this.findViewById(R.id.rlyt_video);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.4));
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                _root.addView(loadingView, lp);
            }

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 33);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 33);
        } else {
            loadingView.setVisibility(View.VISIBLE);

            TextView tv = loadingView.findViewById(R.id.txt_content_loading);
            tv.setText(text);
            LinearLayout btnlayout = loadingView.findViewById(R.id.llyt_btn_loading);
            View progressbar = loadingView.findViewById(R.id.progressbar);
            btnlayout.setVisibility(View.GONE);
            if (hideProgress) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only hides the overlay, so showLoading can reuse it; before the first showLoading it does
     * nothing.
     */
    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases any earlier player and binds a new one to the surface. The play call runs on a new
     * thread, and its result returns through the handler: status 0 posts MSG_VIDEO_START, any
     * other status posts MSG_VIDEO_FAIL with the code in arg1. The thread uses the captured
     * instance, so replacing or clearing the field later does not change which player it calls.
     * When quality is Null the URL passed is null.
     */
    private void startPlay() {
        if (player != null) {
            player.release();
        }
        player = new FlvPlayer();
        player.setDisplay(surfaceView);
        final String url = getQualityUrl(quality);
        final FlvPlayer playing = player;
        GBLog.i(TAG, "play url:" + url);
        try {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    int stat = playing.play(url);
                    GBLog.i(TAG, "play stat:" + stat);
                    if (stat == 0) {
                        handler.sendEmptyMessage(MSG_VIDEO_START);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = MSG_VIDEO_FAIL;
                        msg.arg1 = stat;
                        handler.sendMessage(msg);
                    }
                }
            });
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True before the first startPlay and after stopPlayer or release.
     */
    public boolean isStopped() {
        return player == null;
    }

    /**
     * Clearing the field after release makes isStopped true and stops a later stopPlayer from
     * releasing the same player again.
     */
    private void stopPlayer() {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Throwable ex) {
            GBLog.e(TAG, "stopMediaPlay Throwable:" + ex.toString());
        }
    }

    /**
     * Stops playback at once and posts MSG_LIVING_END, which swaps the screen for the ended
     * layout.
     */
    public void onLiveEnd() {
        GBLog.i(TAG, "onLiveEnd !!!!");
        stopPlayer();
        handler.sendEmptyMessage(MSG_LIVING_END);
    }

    /**
     * On success it takes the SDK's current list and posts MSG_MESSAGE_LOAD when the list is not
     * null. On failure during a pull-to-refresh it shows the no-more toast, stops the spinner and
     * cancels the timeout; a failure without a refresh is only logged.
     */
    public void onMessagesLoaded(boolean isSuccess) {
        if (isSuccess) {
            messages = HeySdk.getLiveCtrl().getChatMessages();

            if (messages != null) {
                handler.sendEmptyMessage(MSG_MESSAGE_LOAD);
            }
        } else {
            GBLog.i(TAG, "LiveReceiveMsg=null");
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                Toast.makeText(context, context.getResources().getText(R.string.tip_no_more_discuss), Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
                handler.removeMessages(TIMEOUT_LOAD_HISTORY_MESSAGE);
            }
        }
    }

    /**
     * The count text puts the size between the two bracket strings, so 12 messages show as
     * web_left, "12", web_right. The adapter gets width and height only on creation; later calls
     * pass it the new list. A null list throws at size(), which is caught and logged, leaving the
     * adapter unchanged.
     */
    private void updateMessageList() {
        try {
            countView.setText(getContext().getResources().getString(R.string.web_left) + messages.size() + getContext().getResources().getString(R.string.web_right));

            if (messageAdapter == null) {
                messageAdapter = new MessageAdapter(getContext(), messages, landscape);
                messageAdapter.setSize(width, height);
                listView.setAdapter(messageAdapter);
            } else {
                messageAdapter.setData(messages, landscape);
            }
        } catch (Throwable ex) {
            GBLog.e(TAG, "Throwable: " + ThrowableUtil.getStackTrace(ex));
        }
    }


    /**
     * Reached only from the animation end listeners. Expanding shows the right arrow, gives the
     * panel expandedWidth and shows the controls. Collapsing reverses all three. The cast requires
     * the panel's parent to be a RelativeLayout.
     */
    private void updateLandLayout(final boolean toRight) {
        if (toRight) {
            //flip right
            arrowImage.setImageResource(R.drawable.btn_land_right);
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) rightPanel.getLayoutParams();
            rp.width = expandedWidth;
            rightPanel.setLayoutParams(rp);
            controlLayout.setVisibility(VISIBLE);
        } else {
            arrowImage.setImageResource(R.drawable.btn_land_left);
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) rightPanel.getLayoutParams();
            rp.width = collapsedWidth;
            rightPanel.setLayoutParams(rp);
            controlLayout.setVisibility(GONE);
        }
    }

    /**
     * Created with no explicit Looper, so it runs on the thread that built the view, and every
     * view change posted by the setters happens there. super.handleMessage at the end does nothing
     * in the base Handler.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Posted 100 ms after a quality is picked in the dialog.
            if (msg.what == MSG_START_PLAY) {
                startPlay();
            } else if (msg.what == MSG_VIDEO_FAIL) {
                showLoading(getResources().getString(R.string.txt_load_fail) + ",错误码:" + msg.arg1, true);
            } else if (msg.what == MSG_VIDEO_LOADING) {
                showLoading(getResources().getString(R.string.video_loading), false);
            } else if (msg.what == MSG_VIDEO_START) {
                hideLoading();
            } else if (msg.what == TIMEOUT_LOAD_HISTORY_MESSAGE) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(context, context.getResources().getText(R.string.tip_load_discuss_fail), Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == MSG_HIDE_INPUT) {
                displayed = false;
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                if (rightPanel != null) {
                    rightPanel.setVisibility(View.GONE);
                }
            } else if (msg.what == MSG_LOAD_HISTORY_MESSAGE) {
                if (messages == null) {
                    messages = new ArrayList<>();
                } else {
                    GBLog.i(TAG, "mUData:" + messages.size());
                }
                LiveReceiveMsg[] post = (LiveReceiveMsg[]) msg.obj;
                if (post != null) {
                    messages.addAll(0, Arrays.asList(post));
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        // 下拉刷新
                        GBLog.e(TAG, "isRefreshing:" + refreshLayout.isRefreshing());
                        refreshLayout.setRefreshing(false);
                        handler.removeMessages(TIMEOUT_LOAD_HISTORY_MESSAGE);
                        updateMessageList();
                    } else {
                        updateMessageList();
                        listView.setSelection(listView.getBottom());
                    }
                } else {
                    messages.add(pendingMessage);
                    updateMessageList();
                    listView.setSelection(listView.getBottom());
                }
            } else if (msg.what == MSG_LIVING_END) {
                if (landscape) {
                    spaceLayout.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.GONE);
                } else {
                    spaceLayout.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                }
                hideLoading();
                endedLayout.setVisibility(View.VISIBLE);
            } else if (msg.what == MSG_RESET_REQUEST_STATUS) {
                Toast.makeText(getContext(), getContext().getString(R.string.tips_223), Toast.LENGTH_SHORT).show();
                speakButton.setImageResource(R.drawable.btn_b_fayan);
            } else if (msg.what == MSG_DISABLE_REQUEST) {
                Toast.makeText(getContext(), getContext().getString(R.string.tips_224), Toast.LENGTH_SHORT).show();
                speakButton.setImageResource(R.drawable.img_b_fayan_quit);
            } else if (msg.what == MSG_RESET_JOIN_STATUS) {
                speakButton.setImageResource(R.drawable.btn_b_fayan);
            } else if (msg.what == MSG_DISABLE_JOIN) {
                speakButton.setImageResource(R.drawable.img_b_fayan_quit);
            } else if (msg.what == MSG_SPEAKING_STATUS) {
                speakButton.setImageResource(R.drawable.btn_b_fayan_ing);
            } else if (msg.what == MSG_UPDATE_COURT_NUM) {
                GBLog.i(TAG, "mNumCourt" + numCourt);
                courtNumView.setText("" + numCourt);
            } else if (msg.what == MSG_MESSAGE_LOAD) {
                updateMessageList();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    // 下拉刷新
                    GBLog.i(TAG, "isRefreshing:" + refreshLayout.isRefreshing());
                    refreshLayout.setRefreshing(false);
                    handler.removeMessages(TIMEOUT_LOAD_HISTORY_MESSAGE);
                } else {
                    listView.setSelection(listView.getBottom());
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Codes only need to differ from each other, since this handler alone reads them; all fifteen
     * values are distinct.
     */
    private final static int TIMEOUT_LOAD_HISTORY_MESSAGE = 0x200;
    private final static int MSG_VIDEO_LOADING = 0x100;
    private final static int MSG_VIDEO_START = 0x101;
    private final static int MSG_START_PLAY = 0x102;
    private final static int MSG_VIDEO_FAIL = 0x103;
    private final static int MSG_HIDE_INPUT = 0x04;
    private final static int MSG_LOAD_HISTORY_MESSAGE = 0x05;
    private final static int MSG_LIVING_END = 0x51;
    private final static int MSG_RESET_REQUEST_STATUS = 0x52;
    private final static int MSG_DISABLE_REQUEST = 0x53;
    private final static int MSG_RESET_JOIN_STATUS = 0x54;
    private final static int MSG_DISABLE_JOIN = 0x55;
    private final static int MSG_SPEAKING_STATUS = 0x56;
    private final static int MSG_MESSAGE_LOAD = 0x57;
    private final static int MSG_UPDATE_COURT_NUM = 0x58;

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Stops the player before notifying, so playback ends even when no callback is set;
            // the flag tells the host that the portrait back button was used.
            if (id == R.id.img_b_back || id == R.id.img_back_bar) {
                GBLog.i(TAG, "###clicked: por back");
                stopPlayer();
                if (menuCallback != null) {
                    menuCallback.onBack(false);
                }
            } else if (id == R.id.img_land_back || id == R.id.img_back_land) {
                GBLog.i(TAG, "###clicked: land back");
                stopPlayer();
                if (menuCallback != null) {
                    menuCallback.onBack(true);
                }
            } else if (id == R.id.llyt_web) {
                GBLog.i(TAG, "###clicked: b space");
                if (displayed) {
                    displayed = false;
                    handler.removeMessages(MSG_HIDE_INPUT);
                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                } else {
                    displayed = true;
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.llyt_space_land) {
                GBLog.i(TAG, "###clicked: l space isDisplay：" + displayed);
                if (displayed) {
                    displayed = false;
                    handler.removeMessages(MSG_HIDE_INPUT);
                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.GONE);
                } else {
                    displayed = true;
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    rightPanel.setVisibility(View.VISIBLE);
                    if (messages != null && messages.size() > 0) {
                        listView.setSelection(messages.size() - 1);
                    }
                }
            } else if (id == R.id.img_b_land) {
                GBLog.i(TAG, "###clicked: land");
                stopPlayer();
                if (menuCallback != null) {
                    menuCallback.toggleLandscape();
                }
            } else if (id == R.id.img_b_fayan || id == R.id.img_land_join) {
                if (speechStatus == SpeechStatus.Normal) {
                    if (menuCallback != null) {
                        menuCallback.onSpeak(1);
                    }
                } else if (speechStatus == SpeechStatus.ING) {
                    if (menuCallback != null) {
                        menuCallback.onSpeak(2);
                    }
                }
            } else if (id == R.id.img_b_send || id == R.id.img_land_send) { // Send comment
                String text = inputView.getText().toString();
                if (text != null && !TextUtils.isEmpty(text.trim())) {
                    HeySdk.getLiveCtrl().sendLiveMessage(text.trim());
                    inputView.setText("");
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            } else if (id == R.id.llyt_arrow_live_land) {
                if (canToggle) {
                    return;
                }
            } else if (id == R.id.filter_edit_land || id == R.id.filter_edit) {
                v.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
                v.requestFocus();
                if (landscape) {
                    VideoCell.showKeyboard(context, inputView);
                }
            } else if (id == R.id.txt_select_quality) {
                showQualityDialog();
                handler.sendEmptyMessage(MSG_HIDE_INPUT);
            }
        }
    };

    /**
     * At the end of the expand animation it applies the expanded layout and clears the animation
     * so no animated transform stays on the panel. It then lets the arrow toggle again.
     */
    private Animation.AnimationListener animationExpandListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            updateLandLayout(true);
            rightPanel.clearAnimation();
            canToggle = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Mirror of the expand listener, applying the collapsed layout.
     */
    private Animation.AnimationListener animationCollapseListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            updateLandLayout(false);
            rightPanel.clearAnimation();
            canToggle = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Public entry point for stopping playback; afterwards isStopped returns true.
     */
    public void release() {
        try {
            stopPlayer();
        } catch (Throwable ex) {
            GBLog.e(TAG, "Finalize Throwable" + ex.toString());
        }
    }

    /**
     * With a null callback, back, rotate and speak only act locally, and pull-to-refresh reports
     * that there is nothing more to load.
     */
    public void setMenuCallback(LiveMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    /**
     * Implemented by the host screen to receive the user's actions from this view.
     */
    public interface LiveMenuCallback {
        /**
         * isLand tells which back button was pressed, not the current orientation.
         */
        void onBack(boolean isLand);

        void toggleLandscape();

        /**
         * Receives the id of the first, oldest, message held; the result is expected back through
         * onMessagesLoaded.
         */
        void loadHistory(int firstMessageId);

        /**
         * 发言点击
         *
         * @param status 1：申请发言，2，结束发言
         */
        void onSpeak(int status);
    }

    /**
     * 评论对话框
     */
    private void showCommentDialog() {
        // A new dialog is built on each touch and seeded with the field's text. onSend posts
        // trimmed non-empty text and always clears the field. onDismiss2 copies the dialog's text
        // back, puts the cursor at its end and moves focus to the field's parent. onTextChanged2
        // mirrors each edit into the field.
        InputCommentDialog commentDialog = new InputCommentDialog(context,
                commentWidth, "", inputView.getText().toString(), new InputCommentDialog.CommentListener() {
            @Override
            public void onSend(String content) {
                GBLog.i(TAG, "Do Pub COmment:" + content);
                if (content != null && !TextUtils.isEmpty(content.trim())) {
                    HeySdk.getLiveCtrl().sendLiveMessage(content.trim());
                }
                inputView.setText("");//清空输入框
            }

            @Override
            public void onDismiss2(String text) {
                GBLog.i(TAG, "Do Pub dismiss:" + text);
                if (text != null) {
                    inputView.setText(text);
                    inputView.setSelection(text.length());
                    View parent = (View) inputView.getParent();
                    parent.requestFocus();
                }
            }

            @Override
            public void onTextChanged2(String text) {
                inputView.setText(text);
                inputView.setSelection(text.length());
            }

        });
        commentDialog.show();
    }

    /**
     * The dialog is created once, so the quality passed at creation is its only starting value. A
     * selection stores the quality and updates the label; DEFAULT and Null leave the label as it
     * was. It then posts the loading overlay and restarts playback 100 ms later.
     */
    private void showQualityDialog() {
        if (qualityDialog == null) {
            qualityDialog = new LiveQualitySelectDialog(context, quality, new LiveQualitySelectDialog.OnQualitySelectedListener() {
                @Override
                public void onQualitySelected(LiveQualitySelectDialog.LiveQuality quality) {
                    LiveView.this.quality = quality;
                    switch (LiveView.this.quality) {
                        case QUALITY_0:
                            qualityView.setText(R.string.live_quality_0);
                            break;
                        case QUALITY_1:
                            qualityView.setText(R.string.live_quality_1);
                            break;
                        case QUALITY_2:
                            qualityView.setText(R.string.live_quality_2);
                            break;
                        case QUALITY_3:
                            qualityView.setText(R.string.live_quality_3);
                            break;
                        case QUALITY_4:
                            qualityView.setText(R.string.live_quality_4);
                            break;
                    }
                    handler.sendEmptyMessage(MSG_VIDEO_LOADING);
                    handler.sendEmptyMessageDelayed(MSG_START_PLAY, 100);
                }
            });
            qualityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        // Each call enables the options whose URL getter is non-empty and never disables any, so
        // an option enabled once stays enabled on the reused dialog.
        if (liveData != null) {

            if (!TextUtils.isEmpty(liveData.getPlayHlsUrl())) {
                qualityDialog.setQuality0Enabled(true);
            }
            if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLLD())) {
                qualityDialog.setQuality1Enabled(true);
            }
            if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLSD())) {
                qualityDialog.setQuality2Enabled(true);
            }
            if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLHD())) {
                qualityDialog.setQuality3Enabled(true);
            }
            if (!TextUtils.isEmpty(liveData.getPlayHlsUrlLUD())) {
                qualityDialog.setQuality4Enabled(true);
            }
        }
        qualityDialog.show();
    }

}
