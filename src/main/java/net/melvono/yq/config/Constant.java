/*
 * Holds the base HTTP host URL as a mutable static string.
 */
package net.melvono.yq.config;

public class Constant {

    public static String hostUrl = "http://203.0.113.47:17047/";

}
