/*
 * Scopes the shared widget storage folders to a sub-path given as the plug parameter, then asks
 * WidgetFileUtils for each of the five resulting cache directories so they exist before other code
 * writes to them.
 */
package com.library.android.widget.plug.file.delegate;

import android.app.Application;

import com.library.android.widget.config.WidgetConfigProperties;
import com.library.android.widget.outlet.basic.PlugOutlet;
import com.library.android.widget.utils.basic.WidgetFileUtils;

public class FilePlugOutlet implements PlugOutlet{

	@Override
	public void initPlug(Application app, String params) {
		// A null parameter becomes "" and then "/", so each directory path still gains a trailing
		// slash.
		if(null == params){
			params = "";
		}
		if(!params.endsWith("/")){
			params += "/";
		}
		
		// Each call appends to the current static values, so the suffix accumulates across calls;
		// for example "user1" becomes "user1/" and is added to all five paths.
		WidgetConfigProperties.FILE_DIR = WidgetConfigProperties.FILE_DIR + params;
		WidgetConfigProperties.PICS_DIR = WidgetConfigProperties.PICS_DIR + params;
		WidgetConfigProperties.THUMB_DIR = WidgetConfigProperties.THUMB_DIR + params;
		WidgetConfigProperties.MEDIAS_DIR = WidgetConfigProperties.MEDIAS_DIR + params;
		WidgetConfigProperties.TEMP_DIR = WidgetConfigProperties.TEMP_DIR + params;
		
		WidgetFileUtils.getOwnCacheDirectory(app, WidgetConfigProperties.FILE_DIR);
		WidgetFileUtils.getOwnCacheDirectory(app, WidgetConfigProperties.PICS_DIR);
		WidgetFileUtils.getOwnCacheDirectory(app, WidgetConfigProperties.THUMB_DIR);
		WidgetFileUtils.getOwnCacheDirectory(app, WidgetConfigProperties.MEDIAS_DIR);
		WidgetFileUtils.getOwnCacheDirectory(app, WidgetConfigProperties.TEMP_DIR);
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}

}
