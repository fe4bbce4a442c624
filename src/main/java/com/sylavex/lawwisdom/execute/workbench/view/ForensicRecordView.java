package com.sylavex.lawwisdom.execute.workbench.view;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * <pre>
 *     desc   : 强制措施记录
 * </pre>
 */
public interface ForensicRecordView extends DialogView {

}
