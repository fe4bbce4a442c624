/*
 * Turns a Throwable's printed stack trace into a String by printing into an in-memory buffer and
 * decoding it with the platform default charset. If that fails, it logs the new error and returns
 * the throwable's toString instead. The buffer and the stream are closed on both paths, and close
 * failures are only logged.
 */
package com.sylavex.hshttplibrary.tool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ThrowableUtil {
	private static String tag = "HttpUtil";
	
	public static String getStackTraceString(Throwable e) {
		String eString;
		PrintStream ps = null;
		ByteArrayOutputStream byteArray = null;
        try {
        	byteArray = new ByteArrayOutputStream();
        	ps = new PrintStream(byteArray);
        	e.printStackTrace(ps);
            byte[] result=byteArray.toByteArray();
            eString = new String(result);
        } catch (Throwable ex) {
        	try {
				GBLog.e(tag, "CaughtException 1st Throwable:" + getStackTraceString(ex));
				eString = e.toString();
				return eString;
			} finally {
				try {
					if (ps != null){
						ps.close();
					}
					if (byteArray != null){
						byteArray.close();
					}
				} catch (Throwable ex2) {
					GBLog.e(tag, "CaughtException 2nd Throwable:" + getStackTraceString(ex2));
				}
			}
		}
		
        try {
			if (ps != null){
				ps.close();
			}
			if (byteArray != null){
				byteArray.close();
			}
		} catch (Throwable ex2) {
			GBLog.e(tag, "CaughtException 2nd Throwable:" + getStackTraceString(ex2));
		}
        return eString;
    }
}
