/*
 * Builds the "me" tab. It shows the signed-in user's profile, the state of the two verification
 * checks and a set of tappable rows. onCreateView binds the views, wires throttled click handlers
 * in initView, registers with EventBus and, once per process, asks the server which admin
 * functions exist. onResume reloads the profile every time, so the labels catch up after screens
 * started from here return. Results from the verification, assistant-picker and install-permission
 * screens come back through onActivityResult. Download progress and install-ready events arrive as
 * DownloadInfo on the main thread, and the stored info decides what gets installed.
 */
package com.sylavex.lawwisdom.execute.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseManchActivity;
import com.sylavex.lawwisdom.activitys.StaffServiceActivity;
import com.sylavex.lawwisdom.activitys.UploadLogActivity;
import com.sylavex.lawwisdom.execute.bean.ExeUserInfoBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserActivity;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.lawwisdom.mvp.collection.MyNewCollectionActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.about.AboutActivity;
import com.sylavex.lawwisdom.mvp.security.SecuritySettingsActivity;
import com.sylavex.lawwisdom.newwork.DownloadInfo;
import com.sylavex.lawwisdom.services.DownloadIntentService;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CacheDataManager;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.MaterialDialogUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PackageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the personal-centre page; the rows it shows depend on Constants.TYPE, the user's
 * role codes and the static visiable flag.
 */
public class MeFragment extends BaseFragment {

    /**
     * Process-wide state of the admin-function lookup: -1 means never requested, 0 means requested
     * with no "212" entry found (or not yet answered), 1 means found. Being static, it survives
     * new instances of this fragment, so the lookup runs at most once per process.
     */
    public static int visiable = -1;
    private List<ProcessUserBean> selectList;
    /**
     * Current auxiliary executors; sent to the picker in selectAsset and rebuilt from its result
     * or from getAssist, then joined into tvAssetName.
     */
    List<AssistUserBean> assistUserBean = new ArrayList<>();
    /**
     * Request codes told apart in onActivityResult: verification screen, assistant picker and
     * unknown-sources settings page.
     */
    private static final int CER_USER = 1018;
    private static final int CODE_FENAN = 101;
    private static final int INSTALL_PERMISS_CODE = 1008;
    @BindView(R.id.iv_chh)
    ImageView ivChh;
    @BindView(R.id.ll_chear_cah)
    LinearLayout llChearCah;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_duty)
    TextView tvUserDuty;
    @BindView(R.id.tv_court_name)
    TextView tvCourtName;
    @BindView(R.id.ll_account_safety)
    LinearLayout llAccountSafety;
    @BindView(R.id.ll_upload_log)
    LinearLayout llUploadLog;
    @BindView(R.id.ll_case_match)
    LinearLayout llCaseMatch;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.switch_account)
    TextView switchAccount;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rl_view_user_msg)
    RelativeLayout rlViewUserMsg;
    @BindView(R.id.tv_verified_result)
    TextView tvVerifiedResult;
    @BindView(R.id.tv_asset_name)
    TextView tvAssetName;
    @BindView(R.id.auxiliary_executor)
    LinearLayout auxiliaryExecutor;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_customer_bannedsetting)
    LinearLayout llMyCustomerBannedsetting;
    @BindView(R.id.ll_my_customer_notifycation)
    LinearLayout llMyCustomerNotifycation;
    @BindView(R.id.ll_my_customer_service)
    LinearLayout llMyCustomerService;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;
    @BindView(R.id.ll_notarization_certification)
    LinearLayout llNotarizationCertification;
    @BindView(R.id.tv_notarization_verified_result)
    TextView tvNotarizationVerifiedResult;
    // 绑定类写入，页面本身不读
    LinearLayout llUserInfo;

    /**
     * Stays null until the first successful getUserInfo; the notarization click checks for null,
     * and EditUserInfo passes it along as it is.
     */
    private ExeUserInfoBean.DataBean exeUserInfoBean;
    private Context mContext;
    private Unbinder bind;
    private String userId;
    /**
     * Built on first use in clean_catch and reused on later taps, so only the first tap pays for
     * building the dialog.
     */
    MaterialDialog mCatchDialog;
    /**
     * Views of the download progress popup, assigned in showProgress and updated in
     * onEventMainThread; they stay null until that popup has been shown once.
     */
    private TextView tvPercentage;
    private TextView tvToalPre;
    private ProgressBar progressBar;
    private MaterialDialog dialogProgress;
    private PopupWindow popupWindowShowProgress;
    /**
     * Last DownloadInfo flagged as install-ready; kept so that installation can resume after the
     * user grants the unknown-sources permission.
     */
    private DownloadInfo info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife needs the inflated root before any bound field is used, so this binding
        // comes before initView and the visibility changes below.
        View inflate = inflater.inflate(R.layout.e_fragment_me_layout, container, false);
        bind = ButterKnife.bind(this, inflate);
        mContext = getContext();
        topview.setSetBackTextGONE(View.GONE);
        initView();
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // matching registration for onEventMainThread.
        EventBus.getDefault().register(this);
        // Only the first fragment in the process triggers the lookup, because adminFunction moves
        // visiable away from -1 right away.
        if (visiable == -1)
            adminFunction();
        // Type 2 hides the duty, divider and about row as well as both account buttons. Type 4
        // hides only the first three, so switching account and logging out stay available there.
        if (Constants.TYPE == 2) {
            tvUserDuty.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
            llAboutUs.setVisibility(View.GONE);
            switchAccount.setVisibility(View.GONE);
            loginOut.setVisibility(View.GONE);
        } else if (Constants.TYPE == 4) {
            tvUserDuty.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
            llAboutUs.setVisibility(View.GONE);
        }

        return inflate;
    }

    /**
     * Loads the profile for userId, which initView fills in before onResume first runs. On success
     * it stores the data bean, sets the duty text, colours both verification labels, copies the
     * re-verification count into ContextApplicationLike.numCer and loads the avatar. Failures are
     * ignored, so the labels keep their previous values.
     */
    private void getUserInfo() {
        String userInfo = ExecuteConstants.USER_INFO + "?userId=" + userId;
        PLog.d(userInfo);
        HttpExcueWorkUtils.getInstance().get(userInfo, new BeanCallBack<ExeUserInfoBean>() {
            @Override
            public void onSuccess(ExeUserInfoBean userInfoBean) {
                try {
                    exeUserInfoBean = userInfoBean.getData();
                    // An empty or missing post name clears the text, so a value from an earlier
                    // load is not left behind.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getUserPostName())) {
                        tvUserDuty.setText(userInfoBean.getData().getUserPostName());
                    } else {
                        tvUserDuty.setText("");
                    }

                    // Only the exact string "1" counts as passed; "0", an empty string or null all
                    // show 未通过 in the theme colour.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getIsIdCardAuthen())
                            && "1".equals(userInfoBean.getData().getIsIdCardAuthen())) {
                        tvVerifiedResult.setText("通过");
                        tvVerifiedResult.setTextColor(AppUtils.getColor(R.color.cer_adopt_me));
                    } else {
                        tvVerifiedResult.setText("未通过");
                        tvVerifiedResult.setTextColor(AppUtils.getColor(R.color.theme_color));
                    }
                    // Same rule as above, applied to the notarization flag; the notarization click
                    // handler reads this flag again from the stored bean.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getIsOthersAuthen())
                            && "1".equals(userInfoBean.getData().getIsOthersAuthen())) {
                        tvNotarizationVerifiedResult.setText("通过");
                        tvNotarizationVerifiedResult.setTextColor(AppUtils.getColor(R.color.cer_adopt_me));
                    } else {
                        tvNotarizationVerifiedResult.setText("未通过");
                        tvNotarizationVerifiedResult.setTextColor(AppUtils.getColor(R.color.theme_color));
                    }
                    // This count gates cerUserInfo, which only opens the verification screen for
                    // values 1 to 3. A non-numeric value throws here, the catch below takes it,
                    // and the avatar load is skipped.
                    ContextApplicationLike.numCer = Integer.valueOf(userInfoBean.getData().getReAuthenNum());
                    String userHeaderImagePath = exeUserInfoBean.getAvatar();
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.incon_user)
                            .placeholder(R.drawable.incon_user);
                    // With no avatar path no request is made, so the view keeps whatever image it
                    // already shows; a failed load shows incon_user.
                    if (!TextUtils.isEmpty(userHeaderImagePath)) {
                        Glide.with(mContext).load(Constants.HTTPIMAGEURL + userHeaderImagePath).apply(options).into(ivUserIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error err) {

            }
        }, ExeUserInfoBean.class);
    }

    /**
     * Releases the ButterKnife bindings only when the fragment itself is destroyed, not when just
     * the view is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Pairs with the register call in onCreateView so that no DownloadInfo event reaches a
     * fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the static header from the cached login data and wires every row's click stream. Each
     * stream uses throttleFirst(2 s): a tap at 0 s is handled, taps up to 2 s are dropped, and the
     * next one after that is handled again. Each subscription is handed to addDisposable.
     */
    private void initView() {
        // userId is read here and then used by getUserInfo, selectAsset and loginOut, so this line
        // must run before any of them.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        tvUserName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        tvCourtName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        tvVersion.setText("当前版本V" + PackageUtils.getVersionName(mContext));
        if (visiable == 1) {
            llMyCustomerBannedsetting.setVisibility(View.VISIBLE);
            llMyCustomerNotifycation.setVisibility(View.VISIBLE);
        } else {
            llMyCustomerBannedsetting.setVisibility(View.GONE);
            llMyCustomerNotifycation.setVisibility(View.GONE);
        }
        // The case-match row is shown when any of the codes "0", "1" or "3" is present and hidden
        // otherwise. For example ["2","3"] shows it and ["2"] hides it. A null or empty list
        // leaves the layout's own visibility.
        List<String> roleCodes = ContextApplicationLike.getExecueUserInfo().getUser_info().getRoleCodes();
        if (roleCodes != null && roleCodes.size() > 0) {
            if (roleCodes.contains("0") || roleCodes.contains("1") || roleCodes.contains("3"))
                llCaseMatch.setVisibility(View.VISIBLE);
            else
                llCaseMatch.setVisibility(View.GONE);
        }
        // The cache size is computed synchronously here; if the measurement throws, the label
        // keeps its layout text.
        try {
            tvCatch.setText(CacheDataManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        addDisposable(RxView.clicks(llVerified)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    // 实名认证
                    cerUserInfo();
                }));

        // The notarization popup opens only after the profile has loaded and its notarization flag
        // is anything but "1"; once passed, a tap does nothing.
        addDisposable(RxView.clicks(llNotarizationCertification)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 公证证认证
                    if (exeUserInfoBean != null && (TextUtils.isEmpty(exeUserInfoBean.getIsOthersAuthen()) || !"1".equals(exeUserInfoBean.getIsOthersAuthen()))) {
                        showPopGongWZSuccess();
                    }
                }));


        addDisposable(RxView.clicks(rlViewUserMsg)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 个人信息
                    EditUserInfo();
                    Utils.um(mContext, "个人信息");
                }));
        // The picker receives the current assistant list; its result is handled under CODE_FENAN
        // in onActivityResult.
        addDisposable(RxView.clicks(auxiliaryExecutor)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 设置辅助执行人
                    selectAsset();
                    Utils.um(mContext, "设置辅助执行人");
                }));

        addDisposable(RxView.clicks(llAccountSafety)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 账户安全
                    startActivity(new Intent(mContext, SecuritySettingsActivity.class));
                    Utils.um(mContext, "账号与安全");
                }));
        addDisposable(RxView.clicks(llUploadLog)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 上传日志
                    startActivity(new Intent(mContext, UploadLogActivity.class));
                    Utils.um(mContext, "上传日志");
                }));
        addDisposable(RxView.clicks(llCheckUpdate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 检测更新
                    getUpdateApk();
                }));
        addDisposable(RxView.clicks(llAboutUs)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 关于我们
                    startActivity(new Intent(mContext, AboutActivity.class));
                    Utils.um(mContext, "关于我们");
                }));
        addDisposable(RxView.clicks(llChearCah)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 清除缓存
                    clean_catch();
                    Utils.um(mContext, "清除缓存");
                }));
        addDisposable(RxView.clicks(llCaseMatch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 人案匹配
                    startActivity(new Intent(mContext, CaseManchActivity.class));
                    Utils.um(mContext, "人案匹配");
                }));
        addDisposable(RxView.clicks(llMyCollect)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 我的收藏
                    startActivity(new Intent(mContext, MyNewCollectionActivity.class));
                    Utils.um(mContext, "我的收藏");
                }));
        addDisposable(RxView.clicks(llMyCustomerService)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 我的客服
                    startActivity(new Intent(mContext, StaffServiceActivity.class));
                    Utils.um(mContext, "我的客服");
                }));
        // Switching account runs the same local logout as the logout button, clears the face-login
        // flag and posts event code 1; the logout button posts code 2. Whoever listens tells the
        // two apart by that code.
        addDisposable(RxView.clicks(switchAccount)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 切换账号
                    loginOut();

                    ContextApplicationLike.isFaceZhiFuBao = false;
                    EventBus.getDefault().post(new AppManagerEvent(1));
                }));
        addDisposable(RxView.clicks(loginOut)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 退出登录
                    loginOut();
                    EventBus.getDefault().post(new AppManagerEvent(2));
                }));

        // The avatar listener has an empty body, so a tap on the avatar is consumed and does
        // nothing.
        ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Uses the count stored by getUserInfo: values 1, 2 and 3 open the verification screen for a
     * result, while 0 (the start-up value before any profile load) or 4 and above show the
     * limit-reached popup.
     */
    private void cerUserInfo() {
        if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {
            // 去实名认证
            Utils.um(mContext, "实名认证");
            startActivityForResult(new Intent(mContext, CertificationActivity.class), CER_USER);
        } else {
            // 显示3次数用完了。
            showPopVerfiedMoreThanThreeTime();
        }
    }

    private void showPopVerfiedMoreThanThreeTime() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The window behind is dimmed to 40% while the popup is open; the dismiss listener sets it
        // back to 1, so any way of closing restores the brightness.
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });

        TextView tvSave = inflate.findViewById(R.id.tv_save);
        ImageView ivDelete = inflate.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Opens the profile editor with the bean from the last successful load; before any load has
     * succeeded the extra holds null.
     */
    private void EditUserInfo() {
        Intent intent = new Intent(mContext, UserInformationActivity.class);
        intent.putExtra("userInfo", exeUserInfoBean);
        startActivity(intent);
    }

    /**
     * The list is cast to Serializable for the intent extra. The picker's reply replaces this list
     * in onActivityResult.
     */
    private void selectAsset() {
        Intent intent = new Intent(getActivity(), AssistUserActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("assistName", (Serializable) assistUserBean);
        startActivityForResult(intent, CODE_FENAN);
    }

    /**
     * Logs out locally first and then tells the server. Analytics records a sign-in for userId and
     * then a sign-off. The in-memory and stored tokens are cleared, the first-news flag is reset
     * and the video SDK is disconnected. Both server callbacks are empty, so a failed logout
     * request leaves the local state cleared anyway.
     */
    private void loginOut() {
        MobclickAgent.onProfileSignIn(userId);
        MobclickAgent.onProfileSignOff();
        Map<String, String> addheaders = new HashMap<>();
        // The token is blanked before the request, so the local logout does not wait for the
        // network answer.
        ContextApplicationLike.token = "";
        ContextApplicationLike.isFirstNews = true;
        SpUtils.putString("token", "");
        HSVideoSDK.getInstance().disconnect(); // 会议账号一并登出
        Map<String, String> maps = new HashMap<>();
        Gson gson = new Gson();
        // Gson turns the empty map into "{}", which becomes the request body; addheaders is built
        // but not passed on.
        String jsonStr = gson.toJson(maps);

        HttpExcueWorkUtils.getInstance().postDelete(0, ExecuteConstants.LOGOUT, null, jsonStr, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {

            }

            @Override
            public void onFail(Error err) {

            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Reloads the profile on every resume, so changes made in the editor or verification screens
     * show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Asks for confirmation before clearing. Confirming runs clearCache on a new thread, so file
     * and database deletion stays off the main thread, and the handler later refreshes the label.
     */
    void clean_catch() {
        if (null == mCatchDialog)
            mCatchDialog = new MaterialDialog.Builder(mContext)
                    .content("即将清除缓存的图片、视频和音频")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            new Thread(new clearCache()).start();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        mCatchDialog.show();
    }

    /**
     * Shows a centred long toast saying the app is already current, with no version check.
     */
    private void getUpdateApk() {
        final Toast toast = Toast.makeText(mContext, "当前已经是最新版了！", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastRoot = LayoutInflater.from(getContext()).inflate(R.layout.update_toast, null, false);
        // The root of update_toast is cast straight to TextView, so that layout must have a single
        // TextView as its root.
        TextView message = (TextView) toastRoot;
        message.setText("当前已经是最新版了!");
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * Starts the download service unless it is already running, in which case it toasts 正在下载 and
     * returns. This makes repeated calls from the update popups harmless. The version code goes in
     * as download_id, and down_show is passed through as given.
     */
    private void startUpload(String downUrl, int serVersionCode, boolean down_show) {

        if (LawUtils.isServiceRunning(mContext, DownloadIntentService.class.getName())) {
            CustomToast.showToast("正在下载");
            return;
        }
        Intent intent = new Intent(mContext, DownloadIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", downUrl);
        bundle.putInt("download_id", serVersionCode);
        bundle.putBoolean("down_show", down_show);
        // The file name is the text after the last '/': "a/b/app.apk" gives "app.apk". A URL with
        // no '/' gives lastIndexOf -1, so the whole string is used.
        String download_file = downUrl.substring(downUrl.lastIndexOf('/') + 1);
        bundle.putString("download_file", download_file);
        intent.putExtras(bundle);

        PLog.i("ExoPlayer", "startUpload");
        mContext.startService(intent);
    }

    /**
     * On Android 8.0 and later an APK can only be installed once unknown sources are allowed.
     * Without that permission a dialog leads to the settings page, and installation resumes in
     * onActivityResult. Below 8.0, or with the permission granted, it installs right away from
     * info's save path when info is set.
     */
    public void setInstallPermission() {
        // 兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                MaterialDialogUtils.showMesage(mContext, "安装权限", "安装应用需要打开未知来源权限，请去设置中开启权限", false, (dialog, which) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                    }
                });
            } else {
                if (info != null) {
                    installApk(new File(info.getSavePath()));
                }
            }
        } else {
            if (info != null) {
                installApk(new File(info.getSavePath()));
            }
        }
    }

    /**
     * The "package:" URI opens the unknown-sources switch for this app only; the result comes back
     * under INSTALL_PERMISS_CODE.
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * Sends the APK to the system installer. Before Android 7.0 a file URI is used. From 7.0 on,
     * file URIs may not leave the app, so a FileProvider content URI is used with a read grant.
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        } else {
            // The authority is the package name plus ".fileprovider", so a provider with exactly
            // that authority must be declared in the manifest.
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Receives DownloadInfo events on the main thread while the view exists. A cancel event closes
     * the progress UI. Other events update the progress, and an install-ready event stores the
     * info and starts the install flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadInfo info) {
        // On a cancel event both progress UIs are closed and dropped unless the event is also
        // marked install-ready.
        if (info.isCancelProgress()) {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.dismiss();
                dialogProgress = null;
            }
            if (progressBar != null && !info.isInsatall()) {
                popupWindowShowProgress.dismiss();
                popupWindowShowProgress = null;
            }
        } else {
            // Progress is shown out of 100: a value of 42 gives "42%" and "42/100".
            int progress = info.getProgress();
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.setProgress(progress);
            }
            if (progressBar != null && !info.isInsatall()) {
                progressBar.setProgress(progress);
                tvPercentage.setText(progress + "%");
                tvToalPre.setText(progress + "/" + 100);
            }
            // Stored before setInstallPermission so that both the direct install and the later
            // permission result read the same file path.
            if (info.isInsatall()) {  //下完后，要提示安装
                PLog.i("ExoPlayer", "--install apk");
                this.info = info;
                setInstallPermission();
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                if (popupWindowShowProgress != null) {
                    popupWindowShowProgress.dismiss();
                }
            }
        }
    }

    /**
     * Builds the full-screen upgrade popup. A non-forced update can be dismissed or downloaded in
     * the background without progress. "Update now" always starts a download with progress shown
     * and opens the progress popup.
     */
    private void showPopwindowUpdate(final String downUrl, final int serVersionCode, final String content, final boolean isForces) {
        View viewPopUpdate = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade, null);
        final PopupWindow popupWindow = new PopupWindow(viewPopUpdate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvBackgroundUpdate = (TextView) viewPopUpdate.findViewById(R.id.tv_background_update);
        TextView tvNoUpdate = (TextView) viewPopUpdate.findViewById(R.id.tv_no_update);
        TextView tvContent = (TextView) viewPopUpdate.findViewById(R.id.tv_content);
        TextView tvNowUpdate = (TextView) viewPopUpdate.findViewById(R.id.tv_now_update);
        // 不用滚动条可以进行滚动了
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        RelativeLayout rlPop = (RelativeLayout) viewPopUpdate.findViewById(R.id.rl_pop);
        tvContent.setText(content);
        // For optional updates a tap on the dimmed area, "not now" or "background update" all
        // close the popup.
        if (!isForces) {
            tvNoUpdate.setText("暂不更新");
            tvNoUpdate.setVisibility(View.VISIBLE);
            tvBackgroundUpdate.setVisibility(View.VISIBLE);
            rlPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvNoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvBackgroundUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    startUpload(downUrl, serVersionCode, false);
                }
            });
        } else {
            // For a forced update both options are made INVISIBLE instead of GONE, so they keep
            // their layout space and the popup keeps the same shape.
            tvNoUpdate.setText("");
            tvNoUpdate.setVisibility(View.INVISIBLE);
            tvBackgroundUpdate.setVisibility(View.INVISIBLE);
        }
        // The download is started before the progress popup exists; progress events that arrive
        // before showProgress assigns progressBar only update dialogProgress, if any.
        tvNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startUpload(downUrl, serVersionCode, true);
                showProgress(downUrl, serVersionCode, content, isForces);
            }
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the full-screen progress popup and assigns the fields that onEventMainThread writes
     * to. A forced update hides the background button, so the user cannot leave the popup.
     */
    private void showProgress(final String downUrl, final int serVersionCode, final String content, final boolean isForces) {
        View viewProgress = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade_process, null);
        popupWindowShowProgress = new PopupWindow(viewProgress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowShowProgress.setBackgroundDrawable(new BitmapDrawable());

        TextView tvBackground = (TextView) viewProgress.findViewById(R.id.tv_backgroud);
        tvPercentage = (TextView) viewProgress.findViewById(R.id.tv_percentage);
        tvToalPre = (TextView) viewProgress.findViewById(R.id.tv_total_percentage);
        progressBar = (ProgressBar) viewProgress.findViewById(R.id.progress_bar_h);
        if (!isForces) {
            tvBackground.setVisibility(View.VISIBLE);
            tvBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isForces)
                        popupWindowShowProgress.dismiss();
                    // Calling startUpload again is harmless while the service runs, because
                    // startUpload returns early with a toast.
                    startUpload(downUrl, serVersionCode, true);
                }
            });
        } else {
            tvBackground.setVisibility(View.GONE);
        }
        popupWindowShowProgress.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }


    /**
     * Fetches the assistant list with an empty form body, replaces assistUserBean with the reply
     * and redraws the names; failures leave the list unchanged.
     */
    private void getAssist() {
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.FIND_LIST, map, new BeanCallBack<AssistUserBean.GetAssistUser>() {
            @Override
            public void onSuccess(AssistUserBean.GetAssistUser assistUser) {
                assistUserBean = assistUser.getData();
                setAssetText();
            }

            @Override
            public void onFail(Error err) {

            }
        }, AssistUserBean.GetAssistUser.class);
    }

    /**
     * Rebuilt from scratch on each setAssetText call, so names from an earlier list never carry
     * over.
     */
    private StringBuilder sbName = new StringBuilder();

    /**
     * Joins the beInviteName of each assistant with commas and then removes the trailing comma:
     * ["A","B"] builds "A,B," and shows "A,B". An empty list leaves the label empty.
     */
    private void setAssetText() {
        try {
            sbName = new StringBuilder();
            for (AssistUserBean assist : assistUserBean) {
                String id = assist.getBeInviteName();
                sbName.append(id).append(",");
            }
            if (!TextUtils.isEmpty(sbName.toString()))
                sbName.deleteCharAt(sbName.length() - 1);

            tvAssetName.setText(sbName.toString());
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e(" " + e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick replaces the list. A cancelled picker leaves the existing
        // assistants untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_FENAN) {
            assistUserBean.clear();
            // Each chosen process user becomes an AssistUserBean of its id and name, in the order
            // the picker returned them.
            if (data.hasExtra("optional")) {
                selectList = (List<ProcessUserBean>) data.getSerializableExtra("optional");
                for (int i = 0; i < selectList.size(); i++) {
                    assistUserBean.add(new AssistUserBean(selectList.get(i).getId(), selectList.get(i).getName()));
                }
                setAssetText();
            }
        }
        // This block handles the install-permission and certification results independently of
        // the branch above.
        if (resultCode == Activity.RESULT_OK) {
            // Installs only if a download already finished, that is, if info was stored by
            // onEventMainThread.
            if (requestCode == INSTALL_PERMISS_CODE) {
                if (info != null)
                    installApk(new File(info.getSavePath()));
            } else if (requestCode == CER_USER) {
                // 认证成功
                tvVerifiedResult.setText("通过");
                // Marks verification passed right away; the getUserInfo call in the following
                // onResume then reloads the server's value.
                tvVerifiedResult.setTextColor(AppUtils.getColor(R.color.cer_adopt_me));
            }


        }

    }

    /**
     * Moves visiable to 0 before the request, so other fragment instances don't start another
     * lookup. On success it sets 1 when any entry with children has path "212" and shows or hides
     * the two customer rows. A failure shows the error and leaves visiable at 0, so no later
     * instance asks again.
     */
    public void adminFunction() {
        visiable = 0;
        String caseUrl = ExecuteConstants.ADMIN_FUNCTION;
        caseUrl += ("?applicationCode=app");
        HttpExcueWorkUtils.getInstance().get(caseUrl, new BeanCallBack<FunctionAllBean>() {
            @Override
            public void onSuccess(FunctionAllBean functionAllBean) {
                try {
                    List<FunctionAllBean.DataBean> data = functionAllBean.getData();
                    // Entries with no children are skipped, so a "212" path after one is still seen.
                    for (FunctionAllBean.DataBean d : functionAllBean.getData()) {
                        // An entry whose getChildren() is null throws here; the Throwable catch
                        // ends the loop, and the row visibility is then left as initView set it.
                        if (d.getChildren().size() == 0) {
                            continue;
                        } else if (d.getPath().equals("212")) {
                            visiable = 1;
                        }
                    }
                    // Applies the result to the rows of this instance; later instances pick it up
                    // in initView from the static flag.
                    if (visiable == 1) {
                        llMyCustomerBannedsetting.setVisibility(View.VISIBLE);
                        llMyCustomerNotifycation.setVisibility(View.VISIBLE);
                    } else {
                        llMyCustomerBannedsetting.setVisibility(View.GONE);
                        llMyCustomerNotifycation.setVisibility(View.GONE);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFail(Error err) {
                CustomToast.showToastMultipleClicks(err.errorMessage);
            }
        }, FunctionAllBean.class);
    }

    /**
     * Shows the notarization popup over a background dimmed to 40%; its only control is the close
     * icon, and the dismiss listener restores full brightness.
     */
    private void showPopGongWZSuccess() {
        View viewPopSuccess = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gongwuzheng, null);
        final PopupWindow popupWindowSuccess = new PopupWindow(viewPopSuccess, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowSuccess.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSuccess.setOutsideTouchable(false);
        popupWindowSuccess.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindowSuccess.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindowSuccess.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });

        ImageView ivDelete = viewPopSuccess.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindowSuccess) {
                    popupWindowSuccess.dismiss();
                }
            }
        });

    }

    /**
     * Runs on a worker thread from the clear-cache dialog. It clears the app caches, Glide's disk
     * cache and the two WebView databases. It then signals the handler only when the new size text
     * starts with "0". Any exception, or a size that still isn't zero, ends it with no message and
     * no toast.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                Glide.get(mContext).clearDiskCache();
                mContext.deleteDatabase("webview.db");
                mContext.deleteDatabase("webviewCache.db");
                // Glide's clearDiskCache must run off the main thread, which is why this work runs
                // in its own thread; the UI update is posted through the handler.
                if (CacheDataManager.getTotalCacheSize(mContext).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Created together with the fragment, so it uses the Looper of that thread, and handleMessage
     * can touch views without extra thread switching.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 comes only from clearCache; it shows the done toast and measures the cache
            // size again for the label.
            if (msg.what == 0) {
                CustomToast.showToast(mContext, "清理完成");
                try {
                    tvCatch.setText(CacheDataManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
