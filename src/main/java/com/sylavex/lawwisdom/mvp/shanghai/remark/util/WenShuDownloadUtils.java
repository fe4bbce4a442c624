/*
 * Downloads legal documents and passes them to other apps or to the print framework. openWenshu
 * shows a loading dialog, downloads one file and then opens it in Word if that is installed,
 * otherwise in WPS, otherwise on the market page for Word. downWenshu downloads into the Shanghai
 * folder and can print the result. downWenshuList downloads a list one file at a time, starting
 * the next download from the previous one's success callback and sharing a single static dialog.
 * Printing renders each PDF page to a bitmap, writes the bitmaps into a new A4-width PDF and hands
 * that file to PrintManager.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.MyPrintPdfAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WenShuBean;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WenShuDownloadUtils {

    /**
     * 打开文书
     *
     * @param context
     * @param url
     * @param savePath
     * @param name
     */
    public static void openWenshu(final Context context, String url, String savePath, final String name) {
        // The dialog cannot be closed by touching outside it. It is dismissed in onSuccess,
        // onFailed, onCanceled and onException.
        final LoadDialog alertDialog = new LoadDialog(context, R.style.MyDialog, R.layout.dialog_loading_cover);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // mkdir creates only the last directory and returns false instead of throwing, so the
        // catch only sees exceptions such as SecurityException.
        File file1 = new File(PathHolder.FILE_DOWNLOADWENSHUPATH);
        if (!file1.exists()) {
            if (!file1.isDirectory()) {
                try {
                    file1.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Of the listener methods, success, canceled, failed and exception each dismiss the
        // dialog; progress and paused do nothing.
        DownloadManager.getInstance().startDownload(url, savePath, name, new OnDownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                alertDialog.dismiss();
                Toast.makeText(context, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
                // The file is looked for under FILE_DOWNLOADWENSHUPATH rather than under savePath,
                // so it opens only when savePath names that same folder; otherwise
                // openAssignFolder returns without a message.
                String paths = PathHolder.FILE_DOWNLOADWENSHUPATH + name;
                openAssignFolder(context, paths);
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCanceled() {
                alertDialog.dismiss();
            }

            /***
             * 任务失败
             */
            @Override
            public void onFailed() {
                alertDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException() {
                alertDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }

        });
    }

    private static void openAssignFolder(Context context, String path) {
        File file = new File(path);
        if (!file.exists())
            return;

        // Word is tried first. The WPS branch below runs only if Word was not launched.
        if (isAvilible(context, "com.microsoft.office.word")) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // covers the file; the read and write grant flags set above let Word use the content
            // URI.
            intent.setData(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            intent.putExtras(b);
            try {
                context.startActivity(intent);
                // A successful launch returns here so WPS is not tried; an
                // ActivityNotFoundException falls through to the WPS check.
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (isAvilible(context, "cn.wps.moffice_eng")) {
            // A successful WPS launch needs nothing more; only a false result leads to the market
            // page.
            if (openFile(context, path)) {
            } else {
                // Both fallbacks open the store page for Word, and the catch covers devices that
                // have no app to handle market links.
                Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the whole installed-package list and compares names ignoring case, so each call costs
     * one full scan.
     */
    private static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    static boolean openFile(Context context,
                            String path) {
        // The extras below are keys that WPS reads; the comments beside them give their meaning.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "Normal"); // 打开模式
        bundle.putBoolean("SendCloseBroad", true); // 关闭时是否发送广播
        bundle.putString("ThirdPackage", context.getPackageName()); // 第三方的包名，用来标识谁打开的
        bundle.putBoolean("ClearTrace", true);// 关闭后是否清除缓存
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setClassName("cn.wps.moffice_eng",
                "cn.wps.moffice.documentmanager.PreStartActivity2");
        File file = new File(path);
        // The existence check comes after the intent is built, and false sends the caller to its
        // market fallback.
        if (!file.exists()) {
            System.out.println("文件为空或者不存在");
            return false;
        }
        // This is a plain file URI, unlike the FileProvider content URI given to Word.
        intent.setData(Uri.fromFile(file));
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
            // The result is true only when startActivity returned without
            // ActivityNotFoundException.
            return true;
        } catch (ActivityNotFoundException e) {
            System.out.println("打开wps异常：" + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 下载
     *
     * @param context
     * @param url
     * @param savePath
     * @param name
     */
    public static void downWenshu(Context context, String url, String savePath, String name, final boolean isPrint) {
        // Unlike openWenshu, no dialog is shown; the Shanghai folder is created the same way.
        File file1 = new File(PathHolder.FILE_DOWNLOADWENSHUPATH_SH);
        if (!file1.exists()) {
            if (!file1.isDirectory()) {
                try {
                    file1.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        DownloadManager.getInstance().startDownload(url, savePath, name, new OnDownloadListener() {
            @Override
            public void onProgress(int progress) {
                PLog.d("进度：：：" + progress);
            }

            @Override
            public void onSuccess() {
                CustomToast.showToastMultipleClicks("文件已保存至内部存储/lawinforce/文书制作目录下");
                if (isPrint) {
                    // The file to print is looked for under FILE_DOWNLOADWENSHUPATH_SH, so when
                    // savePath is another folder doPdfPrint shows its file-missing toast.
                    doPdfPrint(context, PathHolder.FILE_DOWNLOADWENSHUPATH_SH + name);
                }
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onFailed() {
                // Only a failure shows a toast, with the URL added; cancel and exception end
                // silently.
                CustomToast.showToastMultipleClicks("下载失败" + url);
            }

            @Override
            public void onException() {

            }
        });
    }

    /**
     * Shared by every downWenshuList call and built with the first caller's Context; later calls
     * reuse it even from another screen.
     */
    private static LoadDialog alertDialog;

    /**
     * 下载文书附件
     *
     * @param context
     * @param lists
     */
    public static void downWenshuList(final Context context, final List<String> lists) {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(context, R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        // Copied so that removing finished items never changes the caller's list. The list must
        // not be empty, since get(0) then throws IndexOutOfBoundsException.
        final List<String> ll = new ArrayList<>();
        ll.addAll(lists);
        PLog.d("下载地址：：：：：：" + ll.toString());
        // The saved name is the text after the last '/': "files/a/doc.pdf" gives "doc.pdf", and a
        // path with no '/' gives lastIndexOf -1, +1 = 0, so the whole string is used.
        final String name = ll.get(0).substring(ll.get(0).lastIndexOf("/") + 1);
        File file1 = new File(PathHolder.FILE_DOWNLOADWENSHUPATH_SH);
        if (!file1.exists()) {
            if (!file1.isDirectory()) {
                try {
                    file1.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        PLog.d("下载url" + ll.get(0));
        alertDialog.show();
        // The list holds relative paths, which are completed with HTTPIMAGEURL; every file lands
        // in the Shanghai folder.
        DownloadManager.getInstance().startDownload(Constants.HTTPIMAGEURL+ll.get(0), PathHolder.FILE_DOWNLOADWENSHUPATH_SH,
                name, new OnDownloadListener() {
            @Override
            public void onProgress(int progress) {
                PLog.d("进度：：：" + progress);
            }

            @Override
            public void onSuccess() {
                // The finished task is closed and the dialog dismissed before the next download
                // shows the same dialog again.
                DownloadManager.getInstance().closeTask();
                alertDialog.dismiss();
                // For [a/x.pdf, b/y.pdf], x.pdf is removed here and the call repeats with
                // [b/y.pdf]; once y.pdf finishes the list is empty, so the toast is shown and a
                // WenShuBean event is posted.
                ll.remove(0);
                if (ll.size() > 0) {
                    downWenshuList(context, ll);
                } else {
                    CustomToast.showToastMultipleClicks("文件已保存至内部存储/lawinforce/文书制作目录下");
                    EventBus.getDefault().post(new WenShuBean());
                }
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCanceled() {
                alertDialog.dismiss();
            }

            @Override
            public void onFailed() {
                alertDialog.dismiss();
                // A failure stops the chain, so the remaining entries are never tried; lists here
                // is the list this round received, so it still includes the failed entry.
                CustomToast.showToastMultipleClicks("下载失败" + String.valueOf(lists));
            }

            @Override
            public void onException() {
                alertDialog.dismiss();
                CustomToast.showToastMultipleClicks("下载失败" + String.valueOf(lists));
            }
        });
    }


    /**
     * pdf打印
     */
    public static void doPdfPrint(Context mContext, String pdfUrl) {
        PLog.d("打印文件：：" + pdfUrl);
        if (!new File(pdfUrl).exists()) {
            CustomToast.showToastMultipleClicks("文件不存在");
            return;
        }
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);

        // Only the monochrome colour mode is set on the attributes; the rest is left to the print
        // dialog.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        ArrayList<Bitmap> bbb = pdfToBitmap(mContext, new File(pdfUrl));
        // pdfToBitmap returns an empty list on any exception and below Lollipop, and both cases
        // end here.
        if (bbb.isEmpty()) {
            CustomToast.showToastMultipleClicks("文件解析失败");
            return;
        }
        // For ".../abc.pdf" the copy is named "newabc.pdf" in the Shanghai folder, and
        // FileOutputStream overwrites any earlier copy with that name.
        String saveName = "new" + pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
        saveBitmapForPdf(bbb, PathHolder.FILE_DOWNLOADWENSHUPATH_SH, saveName);
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        PLog.e("转换文书地址：：" + PathHolder.FILE_DOWNLOADWENSHUPATH_SH + saveName);
        // Get a print adapter instance
        MyPrintPdfAdapter adapter = new MyPrintPdfAdapter(PathHolder.FILE_DOWNLOADWENSHUPATH_SH + saveName);
        // Create a print job with name and adapter instance
        String jobName = "文书打印";
        printManager.print(jobName, adapter, builder.build());
    }


    /**
     * 用PdfRender实现pdf转图片
     *
     * @param mContext
     * @param file
     * @return
     */
    public static ArrayList<Bitmap> pdfToBitmap(Context mContext, File file) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            // Below Lollipop nothing is rendered, so an empty list is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                int pageCount = pdfRenderer.getPageCount();
                PLog.e("图片de 张数： " + pageCount);
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    // densityDpi / 72 is integer division and is done first, and is held to at
                    // most 2: at 160 dpi and above a 595 pt page becomes 1190 px (about 8 MB per
                    // A4 page, as every page is kept until all are written). At 120 dpi it gives 1.
                    int width = Math.min(2, mContext.getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                    // The height uses the same factor: an 842 pt A4 page becomes 1684 px. Below 72
                    // dpi the division gives 0, and createBitmap throws for a zero size, which the
                    // catch below turns into an empty result.
                    int height = Math.min(2, mContext.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bitmap is filled white first, so areas the page leaves transparent print
                    // as white.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    //将pdf的页面渲染到bitmap上
                    page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                    //回收页面，释放资源（pdf有多个页面）
                    page.close();
                }
                //关闭
                pdfRenderer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so callers never get a partial page set; an empty list is the only failure
            // signal.
            bitmaps.clear();
        }
        return bitmaps;
    }

    /**
     * 将List<Bitmap>转换为PDF
     *
     * @param bitmapList Bitmap list
     * @param dest       保存的路径
     * @return File
     */
    public static File saveBitmapForPdf(List<Bitmap> bitmapList, String dest, String name) {
        PdfDocument pdfDocument = new PdfDocument();
        File file = new File(dest, name);
        int A4_WIDTH = PrintAttributes.MediaSize.ISO_A4.getWidthMils();
        // The A4 width in thousandths of an inch times 72/1000 gives points, roughly 595; integer
        // division drops the fraction.
        int pdfWidth = A4_WIDTH * 72 / 1000;
        // With an empty list nothing is written, but the File is still returned.
        if (bitmapList.size() > 0) {
            // 将要存储图片的宽、高指定为刚才创建的PdfDocument文档的宽、高
            float scale = pdfWidth / (float) bitmapList.get(0).getWidth();
            int heightPx = (int) (bitmapList.get(0).getHeight() * scale);
            // 指定图片的高度
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            int pageCount = bitmapList.size();
            Bitmap bitmap;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (int i = 0; i < pageCount; i++) {
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pdfWidth, heightPx, i).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                bitmap = bitmapList.get(i);
                // The matrix shrinks each bitmap to the page width as it is drawn.
                page.getCanvas().drawBitmap(bitmap, matrix, paint);
                pdfDocument.finishPage(page);
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                pdfDocument.writeTo(out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // The document is closed in finally, so its resources are released even when the
                // write fails.
                pdfDocument.close();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The File is returned whether or not the write succeeded; doPdfPrint ignores it and uses
        // the path it built itself.
        return file;
    }
}
