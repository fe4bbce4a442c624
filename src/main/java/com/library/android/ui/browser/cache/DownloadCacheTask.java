/*
 * Downloads one URL in the background into the app's "cdr" cache folder, mirroring the URL path
 * under it. On success it returns an OfflineRes of type "downloadRes"; on any failure it returns
 * null and deletes the partial file. On the main thread, onPostExecute adds the result to both the
 * database and the in-memory map, but only when the task was built with refresh set to true.
 * afterDistributeSuperResponse chooses that flag from the marker code.
 */
package com.library.android.ui.browser.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.ui.browser.cache.db.OfflineRes;
import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.log.WidgetLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadCacheTask extends AsyncTask<String, Integer, OfflineRes>
{

    private static String TAG = "DownloadCacheTask";
    
    private Context context;
    
    /**
     * true writes the result to the index after download; false keeps only the file.
     */
    private Boolean isNeedRefreshIndex;
    
    public DownloadCacheTask(Context context, Boolean mIsNeedRefreshIndex)
    {
        super();
        this.context = context;
        
        this.isNeedRefreshIndex = mIsNeedRefreshIndex;
    }

    @Override
    protected OfflineRes doInBackground(String... input)
    { 
        InputStream is = null;
        OutputStream os = null;
        File file = null;
        try 
        {
            // Only the first argument is used.
            URL url = new URL(input[0]);
            
            URLConnection conn = url.openConnection();
            
            conn.connect();
 
            //获取资源大小
            int lenghtOfFile = conn.getContentLength();
            
            //输出资源   /xxx/cache/cdr + /path的格式，反正就是弄一个cdr的文件夹准备缓存到里面
            file = new File(CacheDbHelper.getCachePath() + url.getPath());
            
            // Canonical paths resolve "..", so a URL path such as "/a/../../x" that lands outside
            // the cache folder is refused before any file is opened.
            if (!isInsideDir(new File(CacheDbHelper.getCachePath()), file))
            {
                WidgetLogger.e(TAG, "cache path outside cache dir: " + url.getPath());
                return null;
            }
            
            //输入流
            is = new BufferedInputStream(url.openStream());
            
            // Creates the missing folders of the mirrored path, e.g. "<cache>/cdr/js/" for
            // "/js/app.js".
            if (!file.getParentFile().exists())
            {
                file.getParentFile().mkdirs();
            }
            
            // Overwrites any file already at this path.
            os = new FileOutputStream(file);

            byte data[] = new byte[1024];
           
            long total = 0;
            
            int count;

            while ((count = is.read(data)) != -1) 
            {
                total += count;
  
                // Percentage of the reported length, e.g. 512 of 2048 bytes gives 25.
                publishProgress((int) (total * 100 / lenghtOfFile));
                
                os.write(data, 0, count);
            }

            // The streams are flushed and closed before the entry is built, so an entry exists
            // only for a fully written file.
            os.flush();
            
            os.close();
            
            is.close();

            //如果成功缓存之后，就加入到数据库
            OfflineRes resource = new OfflineRes();
            
            // The key is the URL path, matching the path lookup in CDRDistribution; the value is
            // the absolute file path that FileInputStream later opens.
            resource.setKey(url.getPath());
            
            resource.setVal(CacheDbHelper.getCachePath() + url.getPath());
             
            resource.setType("downloadRes");
            
            return resource;

        } 
        catch (Exception e) 
        {
            WidgetLogger.e(TAG, e.getMessage());
            WidgetFileUtils.close(os);
            WidgetFileUtils.close(is);
            // os is set only after file, so a non-null os means a partial file exists to delete.
            if (os != null)
            {
                file.delete();
            }
        }
        
        // A null result makes onPostExecute skip indexing.
        return null;
    }


    /**
     * An IOException here is caught in doInBackground, which then returns null.
     */
    private static boolean isInsideDir(File base, File file) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator must follow the base path, so the base folder itself or a sibling such as
        // "cdr2" does not count as inside.
        return filePath.startsWith(basePath + File.separator);
    }

    @Override
    protected void onPostExecute(OfflineRes result)
    {
        super.onPostExecute(result);
        
        // Runs on the main thread. Indexing writes the database row first, then the map entry.
        if(result != null && isNeedRefreshIndex)
        {
            //添加到数据库
            CacheDbHelper.getInstance(context).insertResToDb(result);
            
            //添加到Map
            CacheDbHelper.getInstance(context).insertResToMap(result);
        } 
    }
 
}
