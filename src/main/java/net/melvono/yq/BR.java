/*
 * Gives each data-binding variable name a fixed integer id, from 0 for _all to 9 for view;
 * DataBinderMapperImpl maps these ids back to the names.
 */
package net.melvono.yq;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dataBean = 2;

  public static final int entity = 3;

  public static final int operationCourtName = 4;

  public static final int operationExplain = 5;

  public static final int operationTime = 6;

  public static final int pointStatus = 7;

  public static final int showFile = 8;

  public static final int view = 9;
}
