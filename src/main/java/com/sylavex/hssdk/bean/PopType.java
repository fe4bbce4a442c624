/*
 * Three frame actions: collapse, expand, or the combined up-or-down case.
 */
package com.sylavex.hssdk.bean;

/**
 * 画面弹出、收起
 */
public enum PopType {
	DOWN, UP, UPDOWN
}
