/*
 * Runs the upload queue from an IntentService by creating and starting an UploadTaskManager on the
 * worker thread, holding at most one at a time. The manager's finish callback drops the reference
 * so that a later intent starts a fresh one, and onDestroy asks any manager still held to finish.
 */
package com.sylavex.lawwisdom.execute.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.execute.tmanager.UploadTaskManager;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;

public class TaskManagerServer extends IntentService {

    private static final String TAG = "TaskManagerServer";
    UploadTaskManager uploadTaskManager;

    public static ArrayList<String> mTaskList = new ArrayList<>();

    public TaskManagerServer(){
        super("TaskManageServer");
    }

    private String isCancel="";
    @Override
    protected void onHandleIntent(Intent intent) {
        PLog.d(TAG," onHandleIntent ");
          // An intent that arrives while a manager is still held does nothing, because that
          // manager chains its own uploads from row to row.
          if(uploadTaskManager==null) {
              uploadTaskManager = new UploadTaskManager(this);
              uploadTaskManager.setFinishCallBack(new TaskManager.finishCallBack() {
                  @Override
                  public void onFinish() {
                      uploadTaskManager=null;
                  }
              });
              uploadTaskManager.startTask();
          }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       // Calls hasExtra on the intent directly, so it expects a non-null intent; the value is read
       // before super hands the intent to the worker.
       if(intent.hasExtra("disposable")){
           isCancel = intent.getStringExtra("disposable");
       }else{
           isCancel ="";
       }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(uploadTaskManager!=null){
            uploadTaskManager.checkFinish();
        }
    }
}
