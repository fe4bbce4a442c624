/*
 * Holds one feedback submission: its content, a type string and its attachment URLs.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import java.util.List;

class AdviceFeedbackCommit {

    public Content content;
    public String type;
    public List<AttatchmentFileUrl> attachmentList;

}
