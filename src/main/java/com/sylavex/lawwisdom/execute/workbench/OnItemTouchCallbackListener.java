package com.sylavex.lawwisdom.execute.workbench;

/**
 * 拖动和侧滑事件回调接口
 */
public interface OnItemTouchCallbackListener {
    /**
     * item拖动交换事件
     *
     * @param srcPosition  lastposition
     * @param targetPosition newposition
     */
    boolean onMove(int srcPosition, int targetPosition);

    /**
     * item侧滑事件
     *
     * @param srcPosition lastposition
     */
    void onSwiped(int srcPosition);
}
