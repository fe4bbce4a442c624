/*
 * Shows a horizontal row of document icons for a list of WenShuBean entries and opens a document
 * when its icon is tapped. getView picks an icon from the entry's format string and records the
 * ids of image-type entries. A tap either uses Base64 content already held on the bean or fetches
 * it from the server first. startWenShu writes that content to a file in the cache directory.
 * Office, text and PDF files are then handed to an external viewer, and images go to an in-app
 * pager. The adapter keeps two growing lists across calls: decoded image paths in mIconIDs and
 * image ids in mIDs.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.Base64ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Base64Utils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 法律文书水平方向横向listview适配器
 */
public class DocumentDtailsHorizontalListViewAdapter extends BaseAdapter {
    /**
     * Cache-file paths of images already decoded. A path is added at most once, and the whole list
     * is passed to the image pager.
     */
    private List<String> mIconIDs;
    /**
     * Ids of image-format entries, appended once each when such a row is bound and passed to the pager
     * as "ids".
     */
    private List<String> mIDs;
    private LayoutInflater mInflater;
    private Activity mContext;
    private List<WenShuBean> mList;
    private String type;
    /**
     * Drives the loading dialog and error reporting during fetches. The fetch callbacks check it
     * for null, but getWenShu calls showDialog on it without a check.
     */
    public DialogView mvpView;

    public DocumentDtailsHorizontalListViewAdapter(Activity context, DialogView mvpView,List<WenShuBean> list) {
        mContext = context;
        this.mvpView = mvpView;
        mList = list;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIconIDs = new ArrayList<>();
        mIDs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.document_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        type = mList.get(position).wenjiangeshi;
        // Matching uses contains, so "docx" is already caught by the "doc" test. Any format not
        // listed, such as "png", falls through to the image icon.
        if (type.contains("doc") || type.contains("docx") || type.contains("rtf")){
            holder.mImage.setImageResource(R.drawable.icon_word);
        }else if (type.contains("xls")){
            holder.mImage.setImageResource(R.drawable.icon_xls);
        }else if (type.contains("ppt")){
            holder.mImage.setImageResource(R.drawable.icon_ppt);
        }else if (type.contains("txt")){
            holder.mImage.setImageResource(R.drawable.icon_txt);
        }else if (type.contains("pdf")){
            holder.mImage.setImageResource(R.drawable.icon_pdf);
        }else {
            holder.mImage.setImageResource(R.drawable.icon_jpg);
            if (!mIDs.contains(mList.get(position).id)) {
                mIDs.add(mList.get(position).id);
            }
        }

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content already on the bean opens at once. An empty neirong triggers a server
                // fetch that opens the document when it completes.
                if (!TextUtils.isEmpty(mList.get(position).neirong)) {
                    startWenShu(position);
                } else {
                    getWenShu(mList.get(position).id, position);
                }
            }
        });

        return convertView;
    }

    //请求网络数据文书详情
    private void getWenShu(String id, final int position) {
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_WENSHU, map, new BeanCallBack<GetWenShuBean>() {
            @Override
            public void onSuccess(GetWenShuBean getWenShuBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                // The fetched content is stored on the bean, so a later tap on the same icon skips
                // the network. startWenShu still runs when the response has no content.
                if (!TextUtils.isEmpty(getWenShuBean.data.neirong)) {
                    mList.get(position).neirong = getWenShuBean.data.neirong;
                }
                startWenShu(position);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    // On failure the dialog is closed and the error goes to the view. No file is
                    // written and nothing opens.
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetWenShuBean.class);

    }

    private void startWenShu(int position) {
        //查看文书
        try {
            String type = mList.get(position).wenjiangeshi;
            String path = resolveCachePath(mList.get(position).mingcheng);
            // The Base64 content is written to the cache path before any viewer starts, because
            // both branches below open the file by path.
            Base64Utils.decoderBase64File(mList.get(position).neirong, path);

            // These are the same formats that got a document icon in getView. Every other format
            // is treated as an image.
            if (type.contains("doc") || type.contains("docx") || type.contains("rtf") || type.contains("xls") || type.contains("ppt") || type.contains("txt") || type.contains("pdf")){
                Intent intent = getWordFileIntent(path);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    AvToast.makeText(mContext, "找不到可以打开该文件的程序");
                }
            }else {
                // Keeps one entry per path, so tapping the same image twice does not repeat it in
                // the pager.
                if (!mIconIDs.contains(path)) {
                    mIconIDs.add(path);
                }
                Intent intent = new Intent(mContext, Base64ViewPagerActivity.class);
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("ids", (Serializable) mIDs);
                intent.putExtra("position", mIconIDs.indexOf(path));
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            AvToast.makeText(mContext, "找不到可以打开该文件的程序");
        }
    }

    /**
     * Returns PathHolder.CATCH + name, but only when that path, once canonicalised, lies inside
     * the cache directory. A name such as "../a.pdf" resolves above it and throws IOException.
     */
    private static String resolveCachePath(String name) throws IOException {
        String path = PathHolder.CATCH + name;
        // Taking the parent of CATCH + "x" gives the directory that names are appended to. If that
        // parent is null, the current directory is used instead.
        File parent = new File(PathHolder.CATCH + "x").getParentFile();
        File base = (parent != null ? parent : new File("")).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator makes the prefix test need a real directory boundary, so a
        // sibling such as "cache2/a" does not pass for "cache".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String targetPath = new File(path).getCanonicalPath();
        if (!targetPath.startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return path;
    }

    /**
     * Android获取一个用于打开文档文件的intent
     */
    public  Intent getWordFileIntent( final String param ){
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param ));
        String ext = param.substring(param.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        intent.setDataAndType(uri, mime != null ? mime : "application/msword");
        return intent;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }
}
