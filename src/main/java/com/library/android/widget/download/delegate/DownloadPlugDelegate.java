package com.library.android.widget.download.delegate;

import com.library.android.widget.plug.download.delegate.DownloadPlugOutlet;

/**
 * 下载插件通道
 */
public class DownloadPlugDelegate extends DownloadPlugOutlet {

}
