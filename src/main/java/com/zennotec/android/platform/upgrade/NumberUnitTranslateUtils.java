/*
 * Formats a byte count as megabytes with two decimals and an "MB" suffix, dividing by 1024×1024;
 * the int overload widens the value and delegates.
 */
package com.zennotec.android.platform.upgrade;

public class NumberUnitTranslateUtils {
	private static final int N_MILLION_IN_STORAGE = 1024 * 1024;
	
	private static final int N_THOUSAND_IN_STORAGE = 1024;
	
	public static final String translateFileSizeToMillionUnit(int fileSize){
		return translateFileSizeToMillionUnit((double)fileSize);
	}
	
	/**
	 * 将以Byte为单位的文件大小翻译成以MB为单位的文件大小
	 * @param fileSize
	 * @return
	 */
	public static final String translateFileSizeToMillionUnit(double fileSize){
		StringBuilder buf = new StringBuilder();
		double millionValue = fileSize / N_MILLION_IN_STORAGE;
		// For example, 1572864 bytes gives 1.5 and then "1.50"; String.format uses the default
		// locale, so the decimal separator may be a comma.
		String display = String.format("%1$.2f", millionValue);
		buf.append(display).append("MB");
		return buf.toString();
	}
}
