/*
 * Collects a judicial detention assistance request for one person under enforcement and submits
 * it. Case and person beans arrive as intent extras and pre-fill the read-only fields. The user
 * then adds images from the camera, the gallery or DocumentListActivity through a popup. Every
 * chosen image ends up as a path in picPaths, which the horizontal list adapter shares and
 * displays. On commit the ID number is checked, each image is Base64-encoded into WenShu entries
 * and the whole request is sent as JSON through the presenter. The presenter's success callback
 * shows its message, sets RESULT_OK and finishes.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.detention;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.Base.policeassist.BaseInfo;
import com.sylavex.lawwisdom.Base.policeassist.JudicialDetention;
import com.sylavex.lawwisdom.Base.policeassist.WenShu;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.utils.Base64Utils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class JudicialDetentionAssistActivity extends MvpActivity<JudicialDetentionAssistPresenter> implements JudicialDetentionAssistContract.View {

  @BindView(R.id.topview)
  TopViewLayout mTopView;
  @BindView(R.id.tv_ah)
  TextView tv_ah;
  @BindView(R.id.tv_be_excuted)
  TextView tv_be_excuted;
  @BindView(R.id.tv_card_id)
  TextView tv_card_id;
  @BindView(R.id.tv_address)
  TextView tv_address;
  @BindView(R.id.tv_case_court)
  TextView tv_case_court;
  @BindView(R.id.tv_case_director)
  TextView tv_case_director;
  @BindView(R.id.et_detention_company)
  EditText et_detention_company;
  /**
   * A TextView, not an editable field: its value comes only from the time picker or the default
   * set in setViews.
   */
  @BindView(R.id.et_detention_date)
  TextView et_detention_date;
  @BindView(R.id.et_detention_days)
  EditText et_detention_days;
  @BindView(R.id.et_detention_desc)
  EditText et_detention_desc;

  @BindView(R.id.hv_image_list)
  HorizontalListView horizontalListView;

  private BeExcuteBean mBeExcuteBean;
  private CaseDetailBean mCaseDetailBean;
  /**
   * The same list instance is handed to the adapter, so every add here must be followed by
   * notifyDataSetChanged for the strip to update.
   */
  private List<String> picPaths;
  private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
  private static final String IMAGE_FILE_NAME = "document_image.jpg";
  private static final int IMAGE = 100;
  private static final int CAMERA = 101;
  private static final int DOCUMENT = 102;
  private View avatorView;
  private PopupWindow avatorPopupWindow;
  private List<Document> mList = new ArrayList<>();
  /**
   * Tri-state cache: -1 means not yet checked and 1 means a camera was found; a negative scan
   * result is never stored, so each later call scans again.
   */
  private int mIsSupportCameraFeature = -1;
  /**
   * External storage root; camera captures are written directly into this directory.
   */
  private String pct = Environment.getExternalStorageDirectory().getAbsolutePath();
  private StringBuilder timerBuilder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_judicial_detention_assist);
    // Must follow setContentView, because binding searches the inflated layout.
    ButterKnife.bind(this);
    mTopView.setFinishActivity(this);
    picPaths = new ArrayList<>();
    horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this, picPaths);
    horizontalListView.setAdapter(horizontalListViewAdapter);
    setViews();
  }

  private void setViews() {
    // Both extras are required; if either is missing, the first dereference below throws a
    // NullPointerException.
    mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
    mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
    tv_ah.setText(mCaseDetailBean.ah);
    tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
    tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
    tv_address.setText(mBeExcuteBean.getDizhi());
    tv_case_court.setText(mCaseDetailBean.fymc);
    tv_case_director.setText(mCaseDetailBean.cbr);
    // Starts the detention date at the current time so that commit has a value even if the picker
    // is never opened.
    et_detention_date.setText(com.sylavex.lawwisdom.utils.Util.getNowTime());
  }

  @Override
  public void addJudicialDetentionAssist(String msg) {
    CustomToast.showToast(msg);
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected JudicialDetentionAssistPresenter createPresenter() {
    return new JudicialDetentionAssistPresenter(this, this);
  }

  @OnClick(R.id.rl_add_document)
  void rl_add_document() {
    initDocumentPop();
  }

  public void initDocumentPop() {
    avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
    // Full-screen popup; the empty background drawable together with setOutsideTouchable lets a
    // tap outside the cards dismiss it.
    avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    avatorPopupWindow.setOutsideTouchable(true);
    avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    avatorPopupWindow.setFocusable(true);
    avatorPopupWindow.showAtLocation(this.avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    CardView takePhotoView = (CardView) this.avatorView.findViewById(R.id.pop_take_photo);
    CardView localImgView = (CardView) this.avatorView.findViewById(R.id.pop_local_img);
    CardView documentImgView = (CardView) this.avatorView.findViewById(R.id.pop_document_img);
    CardView cancelView = (CardView) this.avatorView.findViewById(R.id.pop_cancel);
    takePhotoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The camera path writes into external storage, so the option is refused when storage is
        // not mounted.
        if (hasSDCard()) {
          chooseFromCamera();
        } else {
          CustomToast.showToast("没有SD卡");
        }
      }
    });
    localImgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE);
      }
    });
    documentImgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(JudicialDetentionAssistActivity.this, DocumentListActivity.class);
        startActivityForResult(intent, DOCUMENT);
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        avatorPopupWindow.dismiss();
      }
    });
  }

  private void chooseFromCamera() {
    this.avatorPopupWindow.dismiss();
    if (!this.isSupportCameraFeature(this)) {
      CustomToast.showToast("not support video");
    } else {
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      File outFile = new File(this.pct);
      if (!outFile.exists()) {
        outFile.mkdirs();
      }

      File out = new File(outFile, "document_image.jpg");
      // Without the permission it is requested and nothing is launched, so the user has to tap the
      // option again after granting it.
      if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
      } else {
        // The "output" extra asks the camera to write the full image to out. Because the name is
        // always document_image.jpg in pct, each capture overwrites the previous one.
        intent.putExtra("output", Uri.fromFile(out));
        this.startActivityForResult(intent, CAMERA);
      }

    }
  }

  private boolean isSupportCameraFeature(Context context) {
    // Returns the cached answer without querying PackageManager when an earlier scan found a
    // camera.
    if (this.mIsSupportCameraFeature != -1) {
      return this.mIsSupportCameraFeature == 1;
    } else {
      PackageManager pm = context.getPackageManager();
      FeatureInfo[] fs = pm.getSystemAvailableFeatures();
      FeatureInfo[] features = fs;
      int count = fs.length;

      for (int index = 0; index < count; ++index) {
        FeatureInfo info = features[index];
        Log.v("wangxiaoyu", "f" + info.name);
        // A linear scan of all system features that stops at the first one named
        // android.hardware.camera.
        if (info.name.equals("android.hardware.camera")) {
          this.mIsSupportCameraFeature = 1;
          return true;
        }
      }

      return false;
    }
  }

  @OnClick(R.id.et_detention_date)
  void et_detention_date() {
    selectTime();
  }

  private void selectTime() {
    // Hides the keyboard first so that it does not cover the picker.
    if (SoftKeyboardUtils.isSoftShowing(this)) {
      SoftKeyboardUtils.hideSoftKeyboard(this);
    }
    Calendar calendar = Calendar.getInstance();
    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        et_detention_date.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
      }
    }).setDate(calendar).setType(new boolean[]{true, true, true, true, true, true}).build();
    pvTime.show();
  }

  @OnClick(R.id.tv_cancel)
  void tv_cancel() {
    finish();
  }

  @OnClick(R.id.tv_commit)
  void tv_commit() {
    // Only emptiness and length are checked: a 16-character number is rejected, while any 15- or
    // 18-character string passes.
    if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
      CustomToast.showToast("被执行人身份证号码不存在");
      return;
    }
    if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())
            && mBeExcuteBean.getZhengjianhaoma().length() != 15
            && mBeExcuteBean.getZhengjianhaoma().length() != 18) {
      CustomToast.showToast("被执行人身份证号码不正确");
      return;
    }
    JudicialDetention agreeDetention = new JudicialDetention();
    BaseInfo baseInfo = new BaseInfo();
    baseInfo.setAnhao(mCaseDetailBean.ah);
    baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
    baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
    baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
    baseInfo.setRequesttime(Util.getNowTime());
    baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());
    // An image that fails to encode is logged and skipped, so the WenShu list can be shorter than
    // picPaths. When no images were added, no list is set at all.
    if (picPaths.size() > 0) {
      List<WenShu> wenshuList = new ArrayList<>();
      for (String path : picPaths) {
        File file = new File(path);
        try {
          String image = Base64Utils.encodeBase64File(file.getAbsolutePath());
          WenShu wenshu = new WenShu();
          wenshu.setNeirong(image);
          wenshu.setWenshusize(file.length());
          // For "/sdcard/a/IMG.JPG" the format becomes "jpg" and the name "IMG.jpg". For
          // "/x/photo", which has no dot, lastIndexOf returns -1, so the format is the whole path
          // in lower case and the name is "photo".
          String end = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
          wenshu.setWenjiangeshi(end);
          String name = path.substring(path.lastIndexOf("/") + 1);
          name = name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase();
          wenshu.setMingcheng(name);
          wenshuList.add(wenshu);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      baseInfo.setWenShuList(wenshuList);
    }
    agreeDetention.setBaseInfo(baseInfo);
    agreeDetention.setJuliujuedingdanwei(et_detention_company.getText().toString().trim());
    agreeDetention.setJuliuriqi(et_detention_date.getText().toString().trim());
    agreeDetention.setJuliutianshu(et_detention_days.getText().toString().trim());
    agreeDetention.setYuanyin(et_detention_desc.getText().toString().trim());
    Gson gson = new Gson();
    // Submission is asynchronous; the activity finishes only when the presenter calls
    // addJudicialDetentionAssist.
    mvpPresenter.addJudicialDetentionAssist(gson.toJson(agreeDetention));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The gallery and document branches need the returned intent's data or extras, so they run
    // only on RESULT_OK with a non-null intent.
    if (resultCode == RESULT_OK && intent != null) {
      if (requestCode == CAMERA) {
        File outFile = new File(this.pct);
        if (!outFile.exists()) {
          outFile.mkdirs();
        }
        File out = new File(this.pct, UUID.randomUUID() + "document_image.jpg");
        FTPUtils.copySdcardFile(new File(outFile, IMAGE_FILE_NAME).getAbsolutePath(), out.getAbsolutePath());
        picPaths.add(out.getAbsolutePath());
        horizontalListViewAdapter.notifyDataSetChanged();
      } else if (requestCode == IMAGE) {
        String imagepath = UriGetPathUtils.getPath(this, intent.getData());
        File file = new File(imagepath);
        // A path that cannot be resolved to an existing file is reported and dropped; the return
        // skips the final notify.
        if (!file.exists()) {
          CustomToast.showToast("文件不存在");
          return;
        }
        // copy the picked image under a random name next to the original, then scale the copy
        String fileName = UUID.randomUUID() + imagepath.substring(imagepath.lastIndexOf("."));
        // For "/sdcard/DCIM/a.png" this gives "/sdcard/DCIM/<uuid>.png". The copy is then scaled,
        // and the scaled file's path is what gets stored.
        String allPath = imagepath.substring(0, imagepath.lastIndexOf("/") + 1) + fileName;
        FTPUtils.copySdcardFile(imagepath, allPath);
        File bitmapFile = Utils.scal(allPath);
        picPaths.add(bitmapFile.getAbsolutePath());
        horizontalListViewAdapter.notifyDataSetChanged();
      } else if (requestCode == DOCUMENT) {
        // The Document's own path is added to picPaths, so at commit time it is encoded like any
        // other image.
        Document document = intent.getParcelableExtra("bean");
        mList.add(document);
        picPaths.add(document.path);
        horizontalListViewAdapter.notifyDataSetChanged();
      }
      horizontalListViewAdapter.notifyDataSetChanged();
    } else if (requestCode == CAMERA && resultCode == RESULT_OK) {
      File sdRoot = new File(this.pct, UUID.randomUUID() + "document_image.jpg");
      FTPUtils.copySdcardFile(new File(this.pct, IMAGE_FILE_NAME).getAbsolutePath(), sdRoot.getAbsolutePath());
      picPaths.add(sdRoot.getAbsolutePath());
      horizontalListViewAdapter.notifyDataSetChanged();
    }
  }

  public boolean hasSDCard() {
    String status = Environment.getExternalStorageState();
    // "mounted" is the value of Environment.MEDIA_MOUNTED; every other storage state counts as no
    // card.
    if (status.equals("mounted")) {
      return true;
    } else {
      return false;
    }
  }
}
