/*
 * Connects an OtherPropertyActivity to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view by id, casts it to the type of the matching activity
 * field and stores it there. For the eleven clickable views it also keeps the view in a private
 * field and attaches a debouncing listener that calls back into the activity. unbind() reverses
 * all of this: it nulls every activity field, removes each listener and drops the kept views. The
 * layout must already be set when the constructor runs, and unbind() may succeed only once per
 * binding.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Holds the activity in target until unbind(); a null target marks the binding as already cleared.
 */
public class OtherPropertyActivity_ViewBinding implements Unbinder {

    private OtherPropertyActivity target;

    /**
     * Clickable views are kept apart from the activity fields so unbind() can still reach them to
     * remove their listeners after those fields are nulled.
     */
    private View investigationChangAddressView;
    private View inverstigationPersonView;
    private View investDateView;
    private View addNterviewPhotoView;
    private View addInterviewRecordAudioView;
    private View addInterviewVideoView;
    private View addInterviewLocalView;
    private View tvSaveView;
    private View backView;
    private View updateView;
    private View delteView;

    /**
     * Searches from the window's decor view, so the activity must have called setContentView
     * before this runs, or the first required lookup throws.
     */
    public OtherPropertyActivity_ViewBinding(OtherPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are found under source; findRequiredView, findRequiredViewAsType and castView throw
     * IllegalStateException when an id is absent or the view is not of the stated class, and each
     * quoted string names the field and method for that message.
     */
    public OtherPropertyActivity_ViewBinding(final OtherPropertyActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
        target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
        // A clickable view is fetched once, cast into the activity field, kept in a private field
        // and given a listener; the same four steps repeat for each click-bound view below.
        View view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
        target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
        investigationChangAddressView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // task re-enables them, so a quick double tap reaches changAddress only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changAddress();
            }
        });
        target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
        // Tapping the person field calls inverstigationPerson() with no arguments, so the handler
        // has to read any state it needs from the activity's own fields.
        View view2 = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
        target.inverstigationPerson = Utils.castView(view2, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
        inverstigationPersonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inverstigationPerson();
            }
        });
        target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
        // The date text view is clickable, so picking a date is routed through the activity's
        // investDate() rather than through typed input.
        View view3 = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
        target.investDate = Utils.castView(view3, R.id.invest_date, "field 'investDate'", TextView.class);
        investDateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.investDate();
            }
        });
        target.recycleInput = Utils.findRequiredViewAsType(source, R.id.recycle_input, "field 'recycleInput'", RecyclerView.class);
        target.tvInvestigationTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title_2, "field 'tvInvestigationTitle2'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
        target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
        target.addNterviewPhoto = Utils.castView(view4, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        addNterviewPhotoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takepoto();
            }
        });
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        // The audio, video and location entries are bound as LinearLayouts, so a tap anywhere in
        // the row fires the handler, not just on an icon or label inside it.
        View view5 = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
        target.addInterviewRecordAudio = Utils.castView(view5, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
        addInterviewRecordAudioView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeAdduio();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
        target.addInterviewVideo = Utils.castView(view6, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
        addInterviewVideoView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeVideo();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
        target.addInterviewLocal = Utils.castView(view7, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
        addInterviewLocalView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.local();
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // The field name inver_person_type differs from the id inverstigation_person_type; binding
        // goes by the id passed here, not by the field name.
        target.inver_person_type = Utils.findRequiredViewAsType(source, R.id.inverstigation_person_type, "field 'inver_person_type'", TextView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        // Save is the only control bound to commit(); tvCancle beside it is bound as a plain field
        // with no click handler here.
        View view8 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
        target.tvSave = Utils.castView(view8, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        target.tvInvestigationTitleType = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title_type, "field 'tvInvestigationTitleType'", TextView.class);
        target.rel_head = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'rel_head'", RelativeLayout.class);
        //标题部分
        target.rel_ti = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'rel_ti'", RelativeLayout.class);
        // back, update and delte all call the same onviewClicked and pass the clicked view p0,
        // which is the only way that single method can tell the three sources apart.
        View view9 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
        target.back = Utils.castView(view9, R.id.back, "field 'back'", ImageView.class);
        backView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
        target.update = Utils.castView(view10, R.id.update, "field 'update'", ImageView.class);
        updateView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
        target.delte = Utils.castView(view11, R.id.delte, "field 'delte'", ImageView.class);
        delteView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onviewClicked(p0);
            }
        });
        // These container fields have no listeners; the activity can use them to show or hide
        // whole sections of the screen.
        target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
        target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    }

    /**
     * Releases everything the constructor bound; calling it a second time throws instead of
     * touching views again.
     */
    @Override
    public void unbind() {
        OtherPropertyActivity target = this.target;
        // target is read and nulled before any field is cleared, so a failure further down still
        // leaves the binding marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets it drop its references to the view tree once unbound;
        // code that reads these fields after unbind() gets null.
        target.topview = null;
        target.tvCourtTitle = null;
        target.houseFundAddress = null;
        target.investigationChangAddress = null;
        target.tvInvestigationTitle = null;
        target.inverstigationPerson = null;
        target.tvSjcbrTitle = null;
        target.investDate = null;
        target.recycleInput = null;
        target.tvInvestigationTitle2 = null;
        target.replyContent = null;
        target.tvCbrTitle = null;
        target.addNterviewPhoto = null;
        target.llPhoto = null;
        target.addInterviewRecordAudio = null;
        target.addInterviewVideo = null;
        target.addInterviewLocal = null;
        target.rcvImg = null;
        target.tv = null;
        target.inver_person_type = null;
        target.tvCancle = null;
        target.tvSave = null;
        target.tvInvestigationTitleType = null;
        target.rel_head = null;
        target.rel_ti = null;
        target.back = null;
        target.title = null;
        target.update = null;
        target.delte = null;
        target.llTopview = null;
        target.llAddMedia = null;
        target.llSave = null;
        target.rlUploadTitle = null;
        // Each listener captured target, so a view left holding its listener would keep the
        // activity reachable; the listener is removed first and only then is the kept view
        // dropped.
        investigationChangAddressView.setOnClickListener(null);
        investigationChangAddressView = null;
        inverstigationPersonView.setOnClickListener(null);
        inverstigationPersonView = null;
        investDateView.setOnClickListener(null);
        investDateView = null;
        addNterviewPhotoView.setOnClickListener(null);
        addNterviewPhotoView = null;
        addInterviewRecordAudioView.setOnClickListener(null);
        addInterviewRecordAudioView = null;
        addInterviewVideoView.setOnClickListener(null);
        addInterviewVideoView = null;
        addInterviewLocalView.setOnClickListener(null);
        addInterviewLocalView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        backView.setOnClickListener(null);
        backView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        delteView.setOnClickListener(null);
        delteView = null;
    }
}
