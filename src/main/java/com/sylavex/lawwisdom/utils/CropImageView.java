package com.sylavex.lawwisdom.utils;

/**
 * Shapes of the crop frame that ImagePicker offers.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
