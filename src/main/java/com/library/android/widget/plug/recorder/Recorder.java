/*
 * Collects monitoring records into JSON data files on a background thread and ships earlier
 * sessions' data as zip archives. init(context, uploader) must run before init(), which resolves
 * the upload URL, creates a per-session folder, uploads leftovers and records application info.
 * r() queues records for RecordTask, which writes them through record() into one file per record
 * name, rolling to a new file past 5 MB. destroy() stops the worker and clears state.
 */
package com.library.android.widget.plug.recorder;

import android.app.Application;

import com.library.android.widget.cache.WidgetSharedPreferences;
import com.library.android.widget.config.WidgetConfigProperties;
import com.library.android.widget.plug.recorder.base.BasicInfoUploadImpl;
import com.library.android.widget.plug.recorder.base.BasicRecordInfo;
import com.library.android.widget.plug.recorder.model.ApplicationInfo;
import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;

/**
 * 监控记录工具
 */
public final class Recorder {
	/**
	 * Once a record file reaches this size, the next record of that name starts a new file.
	 */
	private final static long RECORD_FILE_MAX_LENGTH = 5 * 1024 * 1024;
	
	/**
	 * Maps each record name to the file currently being appended for it; reset on every init().
	 */
	private static Map<String, File> allInfoMap = new HashMap<String, File>();
	private static ArrayList<File> uploadList;
	private static BasicInfoUploadImpl uploadUtil;
	private static Recorder mManager;
	private static Application mContext;
	private static RecordTask recordThread;
	
	/**
	 * Starts as the relative "infodata/" and is replaced by the absolute session folder in
	 * getInfoDataPath().
	 */
	private static String INFO_FILE_PATH = "infodata/";
	private static String INFO_PARENT_PATH;
	private static String UUID;
	private static String uploadUrl;
	/**
	 * When the data folder holds this many zip archives or more, all of them are deleted before
	 * uploading.
	 */
	private static int recordFile_maxSize = 5;
	
	private Recorder(){
		recordThread = new RecordTask();
		recordThread.start();
	}
	
	/**
	 * The first call creates the instance and starts the RecordTask thread.
	 */
	public static Recorder getInstance(){
		if(mManager == null){
			synchronized (Recorder.class) {
				if(mManager == null){
					mManager = new Recorder();
				}
			}
		}
		return mManager;
	}
	
	public void init(Application context, BasicInfoUploadImpl uploadUtil){
		mContext = context;
		Recorder.uploadUtil = uploadUtil;
	}
	
	public void init(){
		// Returns early unless init(context, uploader) has already supplied a context.
		if(mContext == null){
			return;
		}
		// 服务器地址获取优先级 手动设置>>读取服务器配置
		uploadUrl = WidgetSharedPreferences.getOtherInstance().getString("record.server.url", null);
		if(StringUtils.isBlank(uploadUrl)){
			uploadUrl = WidgetPropertiesUtils.getProperty("config.properties", "record.server.url");
		}
		// With no URL, setup stops here; uploadUrl stays blank, so r() discards every record.
		if(StringUtils.isBlank(uploadUrl)){
			return;
		}
		// The session id has its dashes removed and is stamped on every record passed to r().
		UUID = java.util.UUID.randomUUID().toString();
		UUID = UUID.replace("-", "");
		// 初始化系统异常监听
		ErrorHandler.getInstance().init(mContext);
		// 获取保存信息数据的临时文件夹路径
		getInfoDataPath();
		// 上传之前保存的异常记录
		doUploadInfo();
		// 初始化数据保存路径
		createNewTempFile();
		allInfoMap = new HashMap<String, File>();
		// 初始化系统当前信息
		r(new ApplicationInfo(mContext));
	}
	
	public String getUploadUrl() {
		return uploadUrl;
	}
	
	private static void doUploadInfo(){
		if(uploadUtil == null){
			return;
		}
		uploadList = new ArrayList<File>();
		File tempPathFile = new File(INFO_FILE_PATH);
		// Removes the just-created current session folder so the scan below sees only earlier
		// sessions; createNewTempFile() recreates it afterwards.
		if(tempPathFile.exists()){
			tempPathFile.delete();
		}
		
		File infoParentFile = tempPathFile.getParentFile();
		if(!infoParentFile.exists()){
			return;
		}
		
		File[] fileList = infoParentFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if(pathname.getName().endsWith(".zip")){
					return true;
				}
				return false;
			}
		});
		// 删除过多数据文件
		if(fileList.length >= recordFile_maxSize){
			for(File file : fileList){
				file.delete();
			}
		}
		
		String[] infoList = infoParentFile.list();
		// A plain file without ".zip" ends the loop, so entries listed after it are left for a
		// later run.
		for(String pName : infoList){
			File f = new File(infoParentFile.getAbsolutePath()+File.separator+pName);
			if(f.isFile()){
				if(!pName.endsWith(".zip")){
					break;
				}
				uploadList.add(f);
			}else{
				// Each earlier session folder is zipped to "<folder>.zip" beside it, then the
				// folder is deleted and the zip is queued.
				String zipPath = f.getAbsolutePath()+".zip";
				try {
					zipFolder(f.getAbsolutePath(), zipPath);
				} catch (Exception e) {
					break;
				}
				WidgetFileUtils.deleteDir(f);
				File file = new File(zipPath);
				uploadList.add(file);
			}
		}
		
		if(uploadList.size() > 0){
			for(File file : uploadList){
				// Errors are ignored; a file that fails to upload remains on disk for the next
				// init().
				try {
					uploadUtil.upload(file.getAbsolutePath());
				} catch (Exception e) {
				}
			}
		}
	}
	
	public void setRecordMaxSize(int maxSize){
		recordFile_maxSize = maxSize;
	}
	
	/**
	 * 压缩目录
	 * 
	 * @param inputFileName
	 * @param output
	 * @throws Exception
	 */
	public static void zipFolder(String inputFileName, String output) throws Exception {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(output));
		File inputFile = new File(inputFileName);
		String[] fileList = inputFile.list();
		
		// Entry names are relative to the input folder, so the archive does not contain the
		// folder's own name.
		for (String fileName : fileList){
			File zipFile = new File(inputFile.getAbsolutePath()+File.separator+fileName);
			zipFiles(inputFile.getAbsolutePath()+File.separator, zipFile.getName(), zip);
		}
		
		zip.finish();
		zip.close();
	}
	
	/**
	 * Recurses into subfolders, so an entry's name is its path under base, e.g. "sub/x.data".
	 */
	private static void zipFiles(String base, String fileName, ZipOutputStream zip) throws Exception {
		if (zip == null){
			return;
		}
		
		File file = new File(base + fileName);
		if (file.isFile()){
			ZipEntry entry = new ZipEntry(fileName);
			FileInputStream fi = new FileInputStream(file);
			zip.putNextEntry(entry);
			int b;
			byte[] data = new byte[4096];
			while (true) {
				b = fi.read(data);
				if (b == -1) {
					break;
				}
				zip.write(data, 0, b);
			}
			fi.close();
			zip.closeEntry();
		}else{
			String tempFile[] = file.list();
			for (int i = 0; i < tempFile.length; i++) {
				zipFiles(base, fileName + File.separator + tempFile[i], zip);
			}
		}
	}
	
	private static void getInfoDataPath(){
		// The parent path is fixed on first use, so a later init() reuses it instead of nesting
		// "infodata/" again.
		if(StringUtils.isBlank(INFO_PARENT_PATH)){
			INFO_PARENT_PATH = WidgetConfigProperties.TEMP_DIR + INFO_FILE_PATH;
		}
		// Each session gets "<TEMP_DIR>infodata/<current millis>" as its own folder.
		INFO_FILE_PATH = INFO_PARENT_PATH + System.currentTimeMillis();
		INFO_FILE_PATH = WidgetFileUtils.getOwnCacheDirectory(mContext, INFO_FILE_PATH).getAbsolutePath();
	}
	
	/**
	 * 创建新的记录数据目录
	 */
	private static void createNewTempFile(){
		File tempPathFile = new File(INFO_FILE_PATH);
		if(!tempPathFile.exists()){
			tempPathFile.mkdirs();
		}
	}
	
	/**
	 * 提交系统信息，事件等
	 */
	public final static void r(BasicRecordInfo recordInfo){
		if(StringUtils.isBlank(uploadUrl)){
			return;
		}
		// After destroy(), uploadUrl is null, so this returns before touching the cleared worker
		// reference.
		recordInfo.baseInfo.UUID = UUID;
		recordThread.addRecordInfo(recordInfo);
	}

	/**
	 * 停止
	 */
	public static void destroy() {
		if(recordThread != null){
			// Wakes the worker so its loop can end; records still queued are not written.
			recordThread.stopTask();
			recordThread = null;
		}
		if(allInfoMap != null){
			allInfoMap.clear();
			allInfoMap = null;
		}
		mContext = null;
		// r() discards records until init() runs again, and the next getInstance() starts a new worker.
		uploadUrl = null;
		mManager = null;
	}
	
	private void record(BasicRecordInfo recordInfo){
		String content = null;
		try {
			content = recordInfo.parseToJson().toJSONString();
		} catch (Exception e) {
		}
		
		if(StringUtils.isBlank(content)){
			return;
		}
		
		// The first record of a name opens a new file as "[content]".
		if(!allInfoMap.containsKey(recordInfo.recordName)){
			String line = "["+content + "]";
			String recordFilePath = getNewRecordFilePath(recordInfo);
			if(StringUtils.isBlank(recordFilePath)){
				return;
			}
			WidgetFileUtils.writeAppendFile(recordFilePath, line);
		}else{
			String recordFilePath = allInfoMap.get(recordInfo.recordName).getAbsolutePath();
			long fileLength = new File(recordFilePath).length();
			// Past 5 MB, a fresh file is opened with "[content]", and getNewRecordFilePath()
			// remaps the name to it.
			if(fileLength >= RECORD_FILE_MAX_LENGTH){
				String line = "["+content + "]";
				String recordFilePaths = getNewRecordFilePath(recordInfo);
				if(StringUtils.isBlank(recordFilePaths)){
					return;
				}
				WidgetFileUtils.writeAppendFile(recordFilePaths, line);
			}else{
				// Smaller files get ",content]" through the 1L overload of writeAppendFile.
				WidgetFileUtils.writeAppendFile(1L, recordFilePath, ","+content + "]");
			}
		}
	}
	
	private String getNewRecordFilePath(BasicRecordInfo recordInfo){
		// Builds a path such as "<session>/<recordName>_<millis>.data"; if the file cannot be
		// created, null is returned and the record is dropped.
		String recordFilePath = INFO_FILE_PATH + File.separator + recordInfo.recordName + "_" + System.currentTimeMillis() + ".data";
		try {
			File f = new File(recordFilePath);
			f.createNewFile();
			allInfoMap.put(recordInfo.recordName, f);
			return recordFilePath;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * 记录系统事件到文件
	 */
	private class RecordTask extends Thread{
		private boolean isRunning = false;
		private List<BasicRecordInfo> recordList;
		
		RecordTask(){
			this.recordList = new LinkedList<BasicRecordInfo>();
		}
		
		public void stopTask(){
			synchronized (this) {
				isRunning = false;
				notify();
			}
		}
		
		public void addRecordInfo(BasicRecordInfo recordInfo){
			synchronized (this) {
				recordList.add(recordInfo);
				notify();
			}
		}
		
		@Override
		public void run() {
			// isRunning is set only here, so a stopTask() issued before the thread runs is
			// overwritten.
			isRunning = true;
			while(isRunning){
				// The lock is held while a record is written, so addRecordInfo() callers wait
				// until the write finishes; wait() releases the lock while the queue is empty.
				synchronized (this) {
					BasicRecordInfo recordInfo = null;
					if(recordList.size() > 0){
						recordInfo = recordList.remove(0);
						record(recordInfo);
					}else{
						try {wait();} catch (Exception e) {}
					}
				}
			}
		}
	}
}
