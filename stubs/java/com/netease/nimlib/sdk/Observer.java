// Stand-in for the NetEase IM SDK (not served): hears events it was registered for.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
