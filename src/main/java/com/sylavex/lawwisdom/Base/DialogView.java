package com.sylavex.lawwisdom.Base;

/**
 * What every MVP view offers its presenter: the loading dialog and the error display.
 */
public interface DialogView {
    void showDialog();

    void disDialog();

    void handleError(Error error);
}
