/*
 * Empty subclass that gives the parent model class a name in this package.
 */
package com.library.android.widget.basic.model;

public class BasicModel extends com.library.android.widget.model.BasicModel {
	
}
