package com.sylavex.lawwisdom.interfaces;

/**
 * Listener of an FTP download: the bytes received so far, and the server's reply code (550 = the
 * file is not there).
 */
public interface FTPDonwloadListener {
    void download(long total, long downloaded, String filePath);

    void downloadReplyCode(int replyCode, String replyMsg);
}
