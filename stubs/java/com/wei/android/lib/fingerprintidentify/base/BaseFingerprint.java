// Stand-in for FingerprintIdentify (not served): the listener of a fingerprint check.
package com.wei.android.lib.fingerprintidentify.base;

public class BaseFingerprint {
    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
