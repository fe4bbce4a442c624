package com.sylavex.lawwisdom.mvp.position;

import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;

/**
 * Picks the place of a record on the map, starting at the device's last position; returns "lat",
 * "lng" and "position" (the address) with RESULT_OK. It is the map position picker of the file
 * uploads.
 */
public class LocationActivity extends PositionSelectActivity {
}
