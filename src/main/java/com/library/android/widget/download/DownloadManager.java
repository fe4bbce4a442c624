/*
 * Inherits the plug-in download manager unchanged under this package.
 */
package com.library.android.widget.download;

public class DownloadManager extends com.library.android.widget.plug.download.DownloadManager {
}
