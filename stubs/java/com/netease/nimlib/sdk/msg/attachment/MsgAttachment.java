// Stand-in for the NetEase IM SDK (not served): what a message carries beside its text.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
