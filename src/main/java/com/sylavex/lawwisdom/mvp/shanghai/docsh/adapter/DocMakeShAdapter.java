/*
 * Binds each record row of a list: a title, a create time, a selection icon and a nested
 * RecyclerView that lists the record's documents through DocMakeNameShAdapter. A tap on a nested
 * document either reports a selection to the registered OnDeleteClickListene or opens
 * DocDetailsWebActivity on a web route picked from the lb and wszt values. A long press opens a
 * popup offering view, download, print and, for some states, delete. Download, delete and
 * selection are not performed here but handed to the listener, so it has to be set before rows are
 * tapped. Printing takes an already downloaded PDF, re-renders it page by page and sends the copy
 * to the system PrintManager.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocDetailsWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocShListBean;
import com.sylavex.lawwisdom.mvp.shanghai.remark.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter in which each record owns the list returned by getExWritContent(), shown in its
 * own nested adapter; callbacks carry both the record's adapter position (pos) and the document's
 * index inside that list (position).
 */
public class DocMakeShAdapter extends BaseQuickAdapter<DocShListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Activity used to start the detail screen for a result, read the display width and anchor the
     * delete popup on its decor view.
     */
    Activity mActivity;
    /**
     * Receives delete, download and selection requests; it is used without a null check, so
     * setOnDeleteClickListener has to be called before any nested row is tapped.
     */
    OnDeleteClickListene clickListener;
    public DocMakeShAdapter(Activity activity,int layoutResId, @Nullable List<DocShListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        this.mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocShListBean.DataBean.RecordsBean item) {
        // Row position captured at bind time; every nested listener below closes over it to tell
        // the listener which record the document belongs to.
        int pos = helper.getAdapterPosition();
        // Registers tv_schz as a child view so that its taps reach the item-child-click listener
        // set from outside.
        helper.addOnClickListener(R.id.tv_schz);
        // Records with lb "2" show only lbmc as the title and always hide tv_schz; other records
        // append bzxr after a colon and hide tv_schz only while isShow() is true.
        if("2".equals(item.getLb())){
            helper.setText(R.id.tv_doc_title_name, item.getLbmc());
            helper.setGone(R.id.tv_schz,false);
        }else {
            helper.setText(R.id.tv_doc_title_name, item.getLbmc() + ":" + item.getBzxr());
            if(item.isShow()){
                helper.setGone(R.id.tv_schz,false);
            }else {
                helper.setGone(R.id.tv_schz,true);
            }

        }
        // setGone(id, visible) shows the view when the flag is true, so the selection icon appears
        // only while isShow() is true, and its image follows isSelect().
        helper.setGone(R.id.iv_isSelected,item.isShow());
        helper.setImageResource(R.id.iv_isSelected, item.isSelect() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        // If the create time fails to parse, the time view is cleared.
        try {
            helper.setText(R.id.tv_doc_title_time,DateUtil.strToDateFormat(item.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_doc_title_time, "");
        }
        RecyclerView view = helper.getView(R.id.rv_doc_name);
        // A new nested adapter is built on every bind, so the listeners set on it always refer to
        // the row's current item.
        DocMakeNameShAdapter docMakeNameAdapter = new DocMakeNameShAdapter(mActivity, R.layout.e_item_doc_name_sh, item.getExWritContent());
        view.setLayoutManager(new LinearLayoutManager(mActivity));
        view.setAdapter(docMakeNameAdapter);
        // A long press opens the action popup anchored at the pressed nested row and passes that
        // document's id, url, lb, lbmc and wszt; returning true consumes the event so that a plain
        // click does not also fire.
        docMakeNameAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PLog.d("===================");
                showPop(pos,view,item.getExWritContent().get(position).getId(),position,item.getExWritContent().get(position).getUrl(),item.getExWritContent().get(position).getLb(),item.getExWritContent().get(position).getLbmc(),item.getExWritContent().get(position).getWszt());
                return true;
            }
        });
        // In selection mode (the document's isShow() is true) a tap only reports selectDoc;
        // otherwise it opens the web detail screen.
        docMakeNameAdapter.setOnItemClickListener((adapter, view1, i) -> {
            String url=null;
            if(item.getExWritContent().get(i).isShow()){
                clickListener.selectDoc(i,item.getExWritContent().get(i).getId(),pos);
            }else {
                // The route is chosen from the outer record's lb together with the document's
                // wszt. For example, lb "1" with wszt "7" gives the upload page, lb "1" with wszt
                // "3" gives the notice view, and lb "2" with wszt "1" gives the record finalize
                // page. For an lb other than "2", "1" or "6", the url extra stays null.
                if("2".equals(item.getLb())){
                    if("1".equals(item.getExWritContent().get(i).getWszt())){
                        url = ExecuteConstants.HOST + "/statistics/#/document/record/finalize";
                    }else {
                        url = ExecuteConstants.HOST + "/statistics/#/document/record/view?detail=1";
                    }
                }else if("1".equals(item.getLb())){
                    if("7".equals(item.getExWritContent().get(i).getWszt())){
                        url = ExecuteConstants.HOST + "/statistics/#/document/upload";
                    }else {
                        url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=1";
                    }
                }else if("6".equals(item.getLb())){
                    if("7".equals(item.getExWritContent().get(i).getWszt())){
                        url = ExecuteConstants.HOST + "/statistics/#/document/upload";
                    }else {
                        url = ExecuteConstants.HOST + "/statistics/#/document/announcement/view?type=1";
                    }
                }
                Intent intent = new Intent(mContext, DocDetailsWebActivity.class);
                intent.putExtra("title", "文书查看");
                intent.putExtra("url", url);
                intent.putExtra("id", item.getExWritContent().get(i).getId());
                intent.putExtra("lb", item.getExWritContent().get(i).getLb());
                intent.putExtra("lbmc", item.getExWritContent().get(i).getLbmc());
                intent.putExtra("wszt", item.getExWritContent().get(i).getWszt());
                // Request code 9 lets the hosting activity recognise the return from the detail
                // screen in onActivityResult.
                mActivity.startActivityForResult(intent, 9);
                Utils.um(mContext,"文书详情");
            }
        });
        // The nested selection icon reports the same selectDoc callback as a tap in selection
        // mode.
        docMakeNameAdapter.setOnItemChildClickListener((adapter, view1, i) -> {
            if(view1.getId()==R.id.iv_isSelected){
                clickListener.selectDoc(i,item.getExWritContent().get(i).getId(),pos);
            }
        });
    }
    /**
     * Confirmation popup for deleting one document; id, position (the index in the nested list),
     * pos (the record row) and lb are passed unchanged to the listener's delete.
     */
    private void showDelete(String id,int position,int pos,String lb) {
        View viewContent = LayoutInflater.from(mContext).inflate(R.layout.pop_doc_sh, null);
        // The popup is 85% of the display width; for example, a width of 1080 px gives 918 px, and
        // the cast truncates any fraction.
        int width = this.mActivity.getWindowManager().getDefaultDisplay().getWidth();
        final PopupWindow popupWindow = new PopupWindow(viewContent, (int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(viewContent);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        TextView tv_cancel = (TextView) viewContent.findViewById(R.id.tv_save);
        TextView tv_true = (TextView) viewContent.findViewById(R.id.tv_cancel);

        // The view with id tv_save dismisses the popup and then forwards the delete request.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                clickListener.delete(position,id,pos,lb);

            }
        });

        // The view with id tv_cancel only dismisses the popup.
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is shown centred on the activity's decor view, and then the window behind it
        // is dimmed to 40% alpha; the dismiss listener below restores full alpha however the popup
        // is closed.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        //popupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1.0f);
            }
        });

    }
    /**
     * Action popup for one nested document. pos is the record row and position the document's
     * index; url is its file address, and lb, lbms and state are forwarded to the detail screen.
     */
    private void showPop(int pos, View view,String id,int position,String url,String lb,String lbms,String state) {
        View viewContent = LayoutInflater.from(mContext).inflate(R.layout.pop_doc_down_delete, null);
        final PopupWindow popupWindow = new PopupWindow(viewContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(viewContent);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        TextView tv_down=(TextView)viewContent.findViewById(R.id.tv_down_doc);
        TextView tv_delete=(TextView)viewContent.findViewById(R.id.tv_delete_doc);
        TextView tv_look=(TextView)viewContent.findViewById(R.id.tv_look_doc);
        TextView tv_print=(TextView)viewContent.findViewById(R.id.tv_print_doc);
        View v_fenge=viewContent.findViewById(R.id.view);
        // Delete and its divider are visible only when state is "1" or "6"; a null or empty state,
        // or any other value, hides both.
        if(!TextUtils.isEmpty(state)){
            if("1".equals(state)||"6".equals(state)){
                v_fenge.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
            }else {
                v_fenge.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
            }
        }else {
            v_fenge.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        }
        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Delete goes through a second, confirmation popup rather than calling the
                // listener directly.
                showDelete(id,position,pos,lb);
                Utils.um(mContext,"文书删除");
            }
        });
        //打印
        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Print and download both take the local file name from the text after the last
                // '/'; for example, ".../files/abc.pdf" gives "abc.pdf". For a url without '/',
                // lastIndexOf returns -1, so the whole url is used.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                String name = url.substring(url.lastIndexOf("/") + 1);
                // An already downloaded copy is printed at once; otherwise the listener is asked
                // to download it with isPrint true, and printing after the download is left to the
                // listener.
                if (new File(PathHolder.FILE_DOWNLOADWENSHUPATH_SH + name).exists()) {
                    doPdfPrint(mContext,PathHolder.FILE_DOWNLOADWENSHUPATH_SH + name);
                    Utils.um(mContext,"文书打印");
                }else {
                    clickListener.down(url,PathHolder.FILE_DOWNLOADWENSHUPATH_SH, name,true);
                    Utils.um(mContext,"文书打印");
                }
            }
        });
        //查看
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Unlike a plain tap on a row, this route is chosen from the document's own lb and
                // state, using the same mapping of values to pages.
                String url1 = null;
                if("2".equals(lb)){
                    if("1".equals(state)){
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/record/finalize";
                    }else {
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/record/view?detail=1";
                    }
                }else if("1".equals(lb)){
                    if("7".equals(state)){
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/upload";
                    }else {
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=1";
                    }
                }else if("6".equals(lb)){
                    if("7".equals(state)){
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/upload";
                    }else {
                        url1 = ExecuteConstants.HOST + "/statistics/#/document/announcement/view?type=1";
                    }
                }
                Intent intent = new Intent(mContext, DocDetailsWebActivity.class);
                intent.putExtra("title", "文书查看");
                intent.putExtra("url", url1);
                intent.putExtra("id", id);
                intent.putExtra("lb", lb);
                intent.putExtra("lbmc", lbms);
                intent.putExtra("wszt", state);
                mActivity.startActivityForResult(intent, 9);
                Utils.um(mContext,"文书详情");
            }
        });
        //下载
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(!TextUtils.isEmpty(url)){
                    String name = url.substring(url.lastIndexOf("/") + 1);
                    // isPrint false marks a plain download; an empty url makes this button do
                    // nothing.
                    clickListener.down(url,PathHolder.FILE_DOWNLOADWENSHUPATH_SH, name,false);
                    Utils.um(mContext,"文书下载");
                }
            }
        });
        // The popup has just been created, so isShowing() is false here and both branches end in
        // showPopupWindow.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            showPopupWindow(popupWindow, view);
        } else {
            showPopupWindow(popupWindow, view);
        }
    }
    /**
     * Places the popup at absolute screen coordinates 180 px right of and 120 px below the
     * anchor's top-left corner; for example, an anchor at (40, 600) puts it at (220, 720). The
     * measured size of the anchor is only logged.
     */
    public void showPopupWindow(PopupWindow popupWindow, View view) {
        //获取控件的位置信息
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PLog.d("manny",location[1]+"--------"+location[0]);
        PLog.d("manny",height+"====="+width);

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]+180, location[1]+120);
    }
    /**
     * Must be called before any tap or long press reaches the nested lists.
     */
    public void setOnDeleteClickListener(OnDeleteClickListene clickListener){
        this.clickListener=clickListener;

    }

    /**
     * Callbacks from both popups and from selection: position is the document's index in its
     * record's list, and pos is the record's adapter position.
     */
    public interface OnDeleteClickListene{
        void delete(int position,String id,int pos,String lb);
        /**
         * pathName is the download directory and name the file name inside it; isPrint true means
         * the file is to be printed once it has been downloaded.
         */
        void down(String url,String pathName,String name,boolean isPrint);
        void selectDoc(int position,String id,int pos);
    }

    /**
     * 打印pdf文件
     */
    public void doPdfPrint(Context context, String path) {
        // Pages are rendered to bitmaps and written into a new PDF in the download directory, with
        // "new" prepended to the file name, and that copy is printed in monochrome through
        // MyPrintPdfAdapter. For example, a path ending in "abc.pdf" prints "newabc.pdf". A
        // missing file, or a file that renders no pages, stops here with a toast.
        PLog.d("打印文件：：" + path);
        File file = new File(path);
        if (!file.exists()) {
            CustomToast.showToastMultipleClicks("文件不存在");
            return;
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        //list中为pdf中的图片
        ArrayList<Bitmap> list = WenShuDownloadUtils.pdfToBitmap(context, file);
        if (list.isEmpty()) {
            CustomToast.showToastMultipleClicks("文件解析失败");
            return;
        }
        //获取文件名字
        String name = path.substring(path.lastIndexOf("/") + 1);
        String pdfName = "new" + name;
        WenShuDownloadUtils.saveBitmapForPdf(list, PathHolder.FILE_DOWNLOADWENSHUPATH_SH, pdfName);
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        PLog.e("转换文书地址：：" + PathHolder.FILE_DOWNLOADWENSHUPATH_SH + pdfName);
        printManager.print("文书打印", new MyPrintPdfAdapter(PathHolder.FILE_DOWNLOADWENSHUPATH_SH + pdfName), builder.build());

    }
}
