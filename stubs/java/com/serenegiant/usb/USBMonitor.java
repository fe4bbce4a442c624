// Stand-in for UVCCamera libuvccamera (not served): lists the attached USB devices through Android's
// UsbManager.
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {
    private final Context context;

    public USBMonitor(Context context) {
        this.context = context;
    }

    public List<UsbDevice> getDeviceList() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return manager == null ? new ArrayList<>() : new ArrayList<>(manager.getDeviceList().values());
    }
}
