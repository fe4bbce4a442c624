// Stand-in for UVCCamera libuvccamera (not served): the USB camera picker; only the interface its
// hosts implement is used.
package com.serenegiant.usb;

public class CameraDialog {
    public interface CameraDialogParent {
        USBMonitor getUSBMonitor();

        void onDialogResult(boolean canceled);
    }
}
