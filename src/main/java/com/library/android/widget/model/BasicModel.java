/*
 * Empty serializable base class, so subclasses can be written with Java serialization.
 */
package com.library.android.widget.model;

import java.io.Serializable;

public class BasicModel implements Serializable {
}
