/*
 * Writes text to files and looks after a folder of daily log files whose names carry a yyyyMMdd
 * stamp. writeStringToFile creates missing parent folders through ensureParentDir before writing.
 * deleteOldLogs prunes a log folder by the date parsed from each file name. collectLogFiles walks
 * a tree with collectLogFilesInDir and keeps only files whose names match the list built by
 * getRecentLogFileNames, while deleteRecursive removes a tree. Every method catches Throwable and
 * logs it with a stack trace from ThrowableUtil, so a failure shows only as a log line or a false
 * return.
 */
package com.sylavex.hshttplibrary.tool;

import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FileUtil2 {
	
	/**
	 * Returns true only when both the write and the close succeed. The boolean goes to FileWriter
	 * as its append flag, so true adds to an existing file and false replaces its contents.
	 */
	public static boolean writeStringToFile(String filePath, boolean rewrite, String data) {
		ensureParentDir(filePath);
		FileWriter fw = null;
		try {
			fw = new FileWriter(filePath, rewrite);
			fw.write(data);
			fw.close();
			return true;
		} catch (Throwable e) {
			Log.e("FileUtil", "write Throwable: " + ThrowableUtil.getStackTraceString(e));
		} finally {
			// This closes the writer on the path where write throws before the inner close runs.
			if (fw != null) {
				try {
					fw.close();
				} catch (Throwable ignored) {
				}
			}
		}
		return false;
	}
	
	/**
	 * Creates the parent folder chain so FileWriter does not fail on a missing directory. A path
	 * with no parent makes getParentFile return null, and the exception that follows is only
	 * logged.
	 */
	private static void ensureParentDir(String filePath) {
		try {
            File f = new File(filePath);
            if (!f.getParentFile().exists()) {
            	// if not exists, create it, or create file throw a Exception
                f.getParentFile().mkdirs();
            }
        } catch (Throwable e) {
            Log.e("FileUtil", "CheckFile Throwable: " + ThrowableUtil.getStackTraceString(e));
        }
	}
	
    /**
     * Takes a log folder path and a maximum age in days. A plain file at that path is deleted
     * outright, and a path that is neither a file nor a folder is only logged.
     */
    public static void deleteOldLogs(String fileName, int laestDays) {
    	try {
    		File file = new File(fileName);
    		if (file.isFile()) {
    			Log.w("FileUtil", "deleteLogFile " + fileName + "is a file! delete it");
    			file.delete();
    			return;
    		}
    		if (!file.isDirectory()) {
    			Log.w("FileUtil", "deleteLogFile " + fileName + "isn't a directory");
    			return;
    		}
    		
    		Time time = new Time();
    		time.setToNow();

    		Time dt = new Time();
    		File[] files = file.listFiles();
    		// A null listing makes files.length throw, and the outer catch logs it and ends the
    		// sweep.
    		for (int i = 0; i < files.length; ++i) {
    			int year;
    			int month;
    			int day;
    			try {
	        		// Dots become dashes, so a name like log-yyyyMMdd.txt splits into log,
	        		// yyyyMMdd and txt, and part 1 supplies the stamp. A name without that part
	        		// makes the parse throw, and the file is deleted.
	        		String strDate = files[i].getName().replace(".", "-").split("-")[1];
	        		year = Integer.parseInt(strDate.substring(0, 4));
	        		// Time months count from zero, hence the minus one.
	        		month = Integer.parseInt(strDate.substring(4, 6)) - 1;
	        		day = Integer.parseInt(strDate.substring(6, 8));
    			} catch (Throwable ex1) {
    				Log.e("FileUtil", "deleteLogFile cann't parse " + files[i].getName());
    				files[i].delete();
    				continue;
    			}
    			try {
	        		dt.set(0, 0, 0, day, month, year);
    			} catch (Throwable ex2) {
	        		Log.e("FileUtil", "deleteLogFile time.set(" + day + ", " + month + ", " + year + ") failed");
	        		files[i].delete();
	        		continue;
    			}
	        	// This is now minus midnight of the stamped day, with both sides in local time.
	        	long diff = time.toMillis(false) - dt.toMillis(false);
	        	
	        	// Truncating division by 86,400,000 ms, so 2.5 days of difference gives 2 and a
	        	// file stamped today gives 0.
	        	int diffDays = (int)(diff/3600/24/1000);
	        	// Files past the limit, or stamped in the future and so negative, are deleted.
	        	// With a limit of 7, a file 7 days old stays and one 8 days old goes.
	        	if (diffDays > laestDays || diffDays < 0) {
	        		Log.i("FileUtil", "deleteLogFile Log:" + files[i].getPath() + "(days=" 
	        				+ diffDays + ") is too old(last=" + laestDays + ")");
	        		files[i].delete();
	        	}
    		}
    	} catch (Throwable e) {
    		Log.e("FileUtil", "deleteFile Throwable:" + ThrowableUtil.getStackTraceString(e));
    	}
    }
	
    //遍历获取文件夹下所有文件
    public static void collectLogFiles(File file, List<File> allfiles, int recentDays) {
    	try {
    		if(!file.exists()) {
    			return;
    		}
    		// A folder adds its own matching files first and then walks each subfolder the same
    		// way, so the list comes out depth-first. A plain file argument is tested on its own.
    		if (file.isDirectory()) {
    			collectLogFilesInDir(file, allfiles, recentDays);
    			File[] files = file.listFiles();
    			for (int i = 0; i < files.length; ++i) {
    				File ff = files[i];
    				if (ff.isDirectory()) {
    					collectLogFiles(ff, allfiles, recentDays);
    				}
    			}
    		}else{
    			// An empty name list, as when recentDays is zero or less, means no filter, so the
    			// file is added.
    			List<String> lastDays = getRecentLogFileNames(recentDays);
    			if (lastDays != null && lastDays.size() > 0) {
    				for (String day : lastDays) {
    					// Names must match whole, ignoring case.
    					if (file.getName().equalsIgnoreCase(day)) {
    						allfiles.add(file);
    						return;
    					}
    				}
    			} else {
    				allfiles.add(file);
    			}
    		}
    	} catch (Throwable e) {
    		GBLog.e("FileUtil", "list Throwable: "+ThrowableUtil.getStackTraceString(e));
    	}
    }
    
    /**
     * Adds the non-folder children of one folder that match a recent log name, or all of them when
     * the name list is empty. Subfolders are left to collectLogFiles.
     */
    private static void collectLogFilesInDir(File file, List<File> allfiles, int recentDays) {
    	try {
    		File[] files = file.listFiles();
    		for (int i = 0; i < files.length; ++i) {
    			File ff = files[i];
    			if (ff.isDirectory()) {
    				continue;
    			}
    			// The name list is rebuilt for each child, so it follows the clock at that moment.
    			List<String> lastDays = getRecentLogFileNames(recentDays);
    			if (lastDays != null && lastDays.size() > 0) {
    				for (String day : lastDays) {
    					if (ff.getName().equalsIgnoreCase(day)) {
    						allfiles.add(ff);
    						break;
    					}
    				}
    			} else {
    				allfiles.add(ff);
    			}
    		}
    	} catch (Throwable e) {
    		GBLog.e("FileUtil", "listFile Throwable: "+ThrowableUtil.getStackTraceString(e));
    	}
    }
    
    /**
     * Builds log-yyyyMMdd.txt names for today and each earlier day, recentDays entries in all. A
     * recentDays of 3 gives today, yesterday and the day before.
     */
    private static List<String> getRecentLogFileNames(int recentDays) {
    	List<String> lastDays = new ArrayList<>();
    	for (int i = 0; i < recentDays; ++i) {
    		try {
	    		Calendar date = Calendar.getInstance();//get the current date
	    		// Calendar is lenient by default, so a day of zero or below rolls back into the
	    		// previous month.
	    		date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) - i);
	    		
	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	    		lastDays.add("log-" + (sdf.format(date.getTime())) + ".txt");
    		} catch (Throwable e) {
    			GBLog.e("FileUtil", "getDaysList Throwable: " + ThrowableUtil.getStackTraceString(e));
    			// A failure cuts the list short but keeps the names already built.
    			break;
    		}
    	}
    	return lastDays;
    }
    
    //删除文件夹和文件夹里面的文件  
    public static void deleteRecursive(File file, boolean include) {
        try{
            if(!file.exists())return ;   //判断是否待删除目录是否存在  
            // Files are always deleted, and include decides only whether folders themselves go.
            if(file.isFile())file.delete();
            else if(file.isDirectory()) {
                File []files = file.listFiles();// 声明目录下所有的文件 files[];
                // include is passed down, so with false every nested folder is kept but emptied of
                // files.
                for(int i=0;i < files.length;i++) {
                    // 遍历目录下所有的文件
                    deleteRecursive(files[i], include);   //把每个文件用这个方法进行迭代
                }
            }
            // This runs after the children are removed, since a folder must be empty before it can
            // be deleted.
            if (include) {// 删除目录本身
                file.delete();
            }
        }catch(Throwable e){
            GBLog.e("FileUtil", "deleteFile Throwable:"+ThrowableUtil.getStackTraceString(e));
        }
    }
}
