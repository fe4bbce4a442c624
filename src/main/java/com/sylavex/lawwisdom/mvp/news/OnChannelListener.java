package com.sylavex.lawwisdom.mvp.news;

/**
 * Edits made in the channel editor, by positions in the selected and the other channels.
 */
public interface OnChannelListener {
    /** A selected channel was dragged from fromPosition to toPosition. */
    void onItemMove(int fromPosition, int toPosition);

    /** The other channel at fromPosition was added to the selected ones at toPosition. */
    void onMoveToMyChannel(int fromPosition, int toPosition);

    /** The selected channel at fromPosition was moved to the other ones at toPosition. */
    void onMoveToOtherChannel(int fromPosition, int toPosition);
}
