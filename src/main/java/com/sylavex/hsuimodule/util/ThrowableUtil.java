/*
 * Renders a throwable's full printed stack trace, causes included, into a String; null gives an
 * empty string.
 */
package com.sylavex.hsuimodule.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {

	public static String getStackTrace(Throwable e) {
		if (e == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
