/* Stand-in for PdfViewPager (voghdev, not served): FileUtil, the file name at the end of a URL. */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
