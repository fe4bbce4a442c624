package com.sylavex.lawwisdom.mvp.caseMain.interview;

import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;

import java.util.List;

/**
 * Drag-to-reorder and drag-to-delete of a second image grid on the same screen (the ruling
 * documents of an auction announcement); behaves like MyCallBack.
 */
public class MyCallBackOne extends MyCallBack {

    public MyCallBackOne(ShanghaiAImageAdapter adapter, List<String> datas, List<String> imagesOrigins) {
        super(adapter, datas, imagesOrigins);
    }
}
