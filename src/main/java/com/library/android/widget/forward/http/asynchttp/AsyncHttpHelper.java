/*
 * Inherits the HTTP helper unchanged, exposing its static API under this package.
 */
package com.library.android.widget.forward.http.asynchttp;

public class AsyncHttpHelper extends com.library.android.widget.http.asynchttp.AsyncHttpHelper {

}
