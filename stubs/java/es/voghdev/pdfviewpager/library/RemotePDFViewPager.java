/* Stand-in for PdfViewPager (voghdev, not served): RemotePDFViewPager, downloads a PDF into the cache folder, under the
 * file name of its URL, and tells the listener when it is there. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends PDFViewPager {

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        String destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl)).getAbsolutePath();
        new DownloadFile(listener).download(pdfUrl, destination);
    }
}
