// Stand-in for laojiang RetrofitHttp downfiles (not served): one download, its URL and where it
// was saved.
package com.laojiang.retrofithttp.weight.downfilesutils.downfiles;

public class DownInfo {
    private final String url;
    private final String savePath;

    public DownInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }
}
