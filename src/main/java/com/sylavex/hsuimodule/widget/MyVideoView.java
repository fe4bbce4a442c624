/*
 * Lays out a fixed set of VideoCell children for a video screen and keeps their renderers
 * refreshed. The display mode decides how many cells exist (one for MAX, four for FOR_SCREEN, six
 * otherwise) and where onLayout places each one; changing the mode discards the cells and rebuilds
 * them. setMemberInfos assigns members to cells by index and starts a self-repeating handler task
 * that asks each cell's CameraView2 to render about fifteen times a second. release removes that
 * task and drops the handler. Cell clicks and swap requests come back through one shared cell
 * callback.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.bean.Settings;
import com.sylavex.hssdk.sdk.HeySdk;

import java.util.ArrayList;

import video.render.camera.view.CameraView2;

public class MyVideoView extends ViewGroup {

    /**
     * Runs refreshTask. release sets it to null, and scheduleRefresh checks for null before
     * posting.
     */
    private Handler handler = new Handler();

    public interface VideoViewCallback {
        public void onMemberClick(MemberInfo memberInfo);
    }

    private ArrayList<VideoCell> cells;
    private VideoViewCallback callback;
    private Settings.DisplayMode displayMode;
    /**
     * Shallow copy of the last list given to setMemberInfos. Index 0 is the member that
     * swapScreens exchanges with the tapped one.
     */
    private ArrayList<MemberInfo> members;
    private boolean showLocal = false;
    private String localLabel = "";

    private VideoCell.VideoCellCallback cellCallback = new VideoCell.VideoCellCallback() {
        @Override
        public void onMemberSwap(MemberInfo member) {
            // With one member or none there is nothing to swap with, so the request is ignored.
            if (members != null && members.size() > 1) {
                HeySdk.getVideoCtrl().swapScreens(members.get(0), member);
            }
        }

        @Override
        public void onMemberClick(MemberInfo memberInfo) {
            if (callback != null) {
                callback.onMemberClick(memberInfo);
            }
        }
    };

    private OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            GBLog.i("MyVideoView", "[user operation]click cellview");
            // Each cell's view id equals its index in cells (set in initCells), so the id selects
            // the cell that handles the click.
            if (cells != null && cells.size() > v.getId()) {
                cells.get(v.getId()).handleClick();
            }
        }
    };

    public MyVideoView(Context context, Settings.DisplayMode mode) {
        super(context);

        displayMode = mode;

        initCells();
    }

    private void initCells() {
        cells = new ArrayList<>();

        // Any mode other than MAX or FOR_SCREEN, including NORMAL and PIC_IN_PIC, gets six cells.
        int count = 6;
        if (displayMode == Settings.DisplayMode.MAX) {
            count = 1;
        } else if (displayMode == Settings.DisplayMode.FOR_SCREEN) {
            count = 4;
        } else {
            count = 6;
        }

        for (int i=0; i<count; i++) {
            VideoCell cell = new VideoCell(getContext(), i, displayMode);
            cell.setId(i);
            // Cells start with no member; members arrive through setMemberInfos.
            cell.setMemberInfo(null);
            cell.setCellViewCallback(cellCallback);
            cell.setOnClickListener(cellClickListener);
            addView(cell);
            cells.add(cell);
        }
    }


    public void release() {
        GBLog.i("MyVideoView", "####myvideoview Finalize start");

        // Removing the pending task and nulling the handler ends the refresh loop, because
        // scheduleRefresh posts only while a handler exists.
        handler.removeCallbacks(refreshTask);
        handler = null;
        if (cells != null) {
            for (int i = 0; i < cells.size(); i++) {
                cells.get(i).release();
            }
        }
        GBLog.i("MyVideoView", "####myvideoview Finalize end");
    }


    /**
     * Returns the render view of the first cell whose member is local, or null when no assigned
     * member is local.
     */
    public CameraView2 getmLocalVideoCell() {
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getMemberInfo() != null && cells.get(i).getMemberInfo().isLocal())
                return cells.get(i).getCellView();
        }
        return null;
    }

    public void setDisplayMode(Settings.DisplayMode mode) {
        GBLog.i("MyVideoView", "setDisplayMode, DisplayMode=" + mode);

        if (displayMode == mode) {
            return;
        }

        displayMode = mode;

        removeAllViews();

        cells.clear();

        // The rebuilt cells have no member until setMemberInfos is called again. The saved local
        // status is reapplied to the new cell 0 below.
        initCells();

        if (cells != null && cells.get(0)!=null)
            cells.get(0).setLocalStatus(showLocal, localLabel);
    }

    public void setMemberInfos(ArrayList<MemberInfo> members) {
        GBLog.i("MyVideoView", "setMemberInfos, memberInfos size=" + (members==null?0:members.size()));

        if (members == null) {
            return;
        }

        // Later changes to the caller's list do not reach this view. Members beyond the cell count
        // are not shown, and cells beyond the member count are cleared.
        this.members = (ArrayList<MemberInfo>) members.clone();
        for (int i=0; i<cells.size(); i++) {
            if (this.members.size() > i) {
                cells.get(i).setMemberInfo(this.members.get(i));
            }
            else {
                cells.get(i).setMemberInfo(null);
            }
        }

        requestLayout();

        scheduleRefresh();
    }

    public void setLocalStatus(boolean showLocal, String localLabel) {
        this.showLocal = showLocal;
        this.localLabel = localLabel;

        if (cells != null && cells.get(0)!=null) {
            cells.get(0).setLocalStatus(showLocal, localLabel);
        }
    }

    private void scheduleRefresh() {
        if(handler!=null) {
            handler.removeCallbacks(refreshTask);
            // 1000/15 is integer division, so the delay is 66 ms, roughly 15 frames a second.
            // Removing the task first keeps only one pending.
            handler.postDelayed(refreshTask, 1000/15);//66
        }
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Even with no cells the task reposts itself, so the loop keeps running.
            if (cells == null) {
                scheduleRefresh();
                return;
            }

            for (int i=0; i<cells.size(); i++) {
                if (cells.get(i).getCellView() != null) {
                    cells.get(i).getCellView().requestRender();
                }
            }

            scheduleRefresh();
        }
    };

    public void setMyVideoViewcallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        if (cells != null && cells.size()>0) {
            for (int j = 0; j < cells.size(); j++) {
                if (cells.get(j)==null) {
                    continue;
                }

                int mTop = 0;
                int mRight = 0;
                int mLeft = 0;
                int mBottom = 0;


                // In NORMAL mode, cell 0 fills the left five-sixths and the other cells stack in
                // the right column with 6 px gaps. Example with width 600 and height 636: cell 0
                // spans x 6..494. Each small cell is (636-36)/5 = 120 tall, so cell 1 covers y
                // 6..126 and cell 2 covers y 132..252, both from x 500 to 594.
                if (displayMode == Settings.DisplayMode.NORMAL) {
                    if (j == 0) {
                        mTop = 6;
                        mLeft = 6;
                        mRight = getWidth() * 5 / 6 - 6;
                        mBottom = getHeight() - 6;
                    } else {
                        mTop = j * 6 + (j - 1) * ((getHeight() - 36) / 5);
                        mLeft = getWidth() * 5 / 6;
                        mRight = getWidth() - 6;
                        mBottom = j * 6 + (getHeight() - 36) / 5 * j;
                    }
                }
                else if (displayMode == Settings.DisplayMode.FOR_SCREEN) {
                    // In FOR_SCREEN mode the cells form a 2x2 grid between x = width/12 and
                    // width*11/12. There are 3 px on each side of the centre lines and 6 px at the
                    // top and bottom.
                    if (j == 0) {
                        mTop = 6;
                        mLeft = getWidth() / 12;
                        mRight = getWidth() / 2 - 3;
                        mBottom = getHeight() / 2 - 3;
                    } else if (j == 1) {
                        mTop = 6;
                        mLeft = getWidth() / 2 + 3;
                        mRight = getWidth() * 11 / 12;
                        mBottom = getHeight() / 2 - 3;
                    } else if (j == 2) {
                        mTop = getHeight() / 2 + 3;
                        mLeft = getWidth() / 12;
                        mRight = getWidth() / 2 - 3;
                        mBottom = getHeight() - 6;
                    } else if (j == 3) {
                        mTop = getHeight() / 2 + 3;
                        mLeft = getWidth() / 2 + 3;
                        mRight = getWidth() * 11 / 12;
                        mBottom = getHeight() - 6;
                    }
                }
                else if (displayMode == Settings.DisplayMode.MAX) {
                    // Only cell 0 exists in MAX mode, and it fills the whole view.
                    if (j == 0) {
                        mTop = 0;
                        mLeft = 0;
                        mRight = getWidth();
                        mBottom = getHeight();
                    }
                }
                else if (displayMode == Settings.DisplayMode.PIC_IN_PIC) {
                    // In PIC_IN_PIC mode, cell 0 fills the view and cells 1 to 5 form a row of
                    // 16:9 cells starting at four-fifths of the height. Example with width 800 and
                    // height 500: space is 20, each small cell is (800-120)/5 = 136 wide and 76
                    // tall. Cell 1 spans x 20..156 and cell 5 spans x 644..780, all at y 400..476.
                    int space = getWidth()/40;
                    int smallTop = getHeight()*4/5;
                    int smallWidth = (getWidth()-space*6)/5;
                    int smallHeight = smallWidth*9/16;
                    if (j == 0) {
                        mTop = 0;
                        mLeft = 0;
                        mRight = getWidth();
                        mBottom = getHeight();
                    } else {
                        mTop = smallTop;
                        mLeft = space*j + smallWidth*(j-1);
                        mRight = space*j + smallWidth*j;
                        mBottom = smallTop+smallHeight;
                    }
                }

                // An index or mode without a case above keeps all four bounds at 0. setSize hands
                // the cell the resulting width and height.
                cells.get(j).layout(mLeft, mTop, mRight, mBottom);
                cells.get(j).setSize(mRight-mLeft, mBottom-mTop);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes its own size from the specs, then measures each cell with the same specs;
        // actual cell bounds come from onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }
}
