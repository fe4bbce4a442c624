package com.sylavex.lawwisdom.services;

/**
 * The update download as the legacy home screen starts it; it works as DownloadIntentService.
 */
public class DownloadOtherIntentService extends DownloadIntentService {
}
