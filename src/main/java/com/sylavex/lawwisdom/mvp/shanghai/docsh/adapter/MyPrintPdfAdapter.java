/*
 * Feeds an existing file, named by its path, to the Android print framework unchanged. When not
 * cancelled, onLayout describes the job as a document named after the file and reports the layout
 * as changed. onWrite then copies the file's bytes into the descriptor the framework supplies and
 * reports all pages written. No page count is given and pageRanges is not consulted, so the whole
 * file is sent whatever range is requested.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyPrintPdfAdapter extends PrintDocumentAdapter {

    /**
     * Path of the file to print. It is read again on each onWrite and each job-name lookup.
     */
    private String mFilePath;

    public MyPrintPdfAdapter(String path) {
        mFilePath = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle bundle) {
        //Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            // A cancelled layout is answered with onLayoutCancelled and no document info.
            callback.onLayoutCancelled();
            return;
        }

        //Return print information to print framework
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(getJobName()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;
        OutputStream out = null;
        try {
            // The file is reopened on each onWrite call, so every write copies it from the start.
            inputStream = new FileInputStream(mFilePath);
            out = new FileOutputStream(
                    parcelFileDescriptor.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;
            // The file is copied in chunks of up to 1024 bytes until read stops returning bytes;
            // at end of file it returns -1.
            while ((bytesRead = inputStream.read(buf)) > 0) {
                out.write(buf, 0, bytesRead);
            }
            // Success is reported only after the whole copy ends. Any exception before this point
            // goes to onWriteFailed with its message instead.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            writeResultCallback.onWriteFailed(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Closing runs after both success and failure. An IOException while closing is only
            // logged and does not change the result already reported.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getJobName() {
        try {
            // The last path segment becomes the job name, so /sdcard/a/report.pdf gives
            // report.pdf. A path with no separator is used whole.
            String[] names = mFilePath.split(File.separator);
            return names[names.length - 1];
        } catch (Exception ex) {
            ex.printStackTrace();
            return String.valueOf(System.currentTimeMillis());
        }
    }
}
