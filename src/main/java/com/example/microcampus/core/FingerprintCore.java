/*
 * Wraps the system FingerprintManager in three steps. The constructor obtains the manager, or
 * null. isSupport and isHasEnrolledFingerprints answer questions about the device.
 * startAuthenticate runs one authentication and reports every outcome to the listener set by
 * setFingerprintManager, so that listener should be set before starting. The cancellationSignal
 * field tracks the authentication in progress: starting or cancelling clears it, and the callbacks
 * compare it with their own signal so that late events from a replaced authentication are ignored.
 */
package com.example.microcampus.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Fingerprint authentication through the system FingerprintManager. Results go to the listener
 * set with setFingerprintManager, on the main thread.
 */
public class FingerprintCore {

    /**
     * Results of one authentication: success; a finger that did not match or a hint from the
     * sensor (the help or 0); an error that ends the authentication (the system error code);
     * and whether the authentication could be started.
     */
    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    /**
     * Null when the service could not be obtained; every method checks for null before using it.
     */
    private FingerprintManager fingerprintManager;
    private IFingerprintResultListener resultListener;
    /**
     * The signal of the authentication in progress, or null when none is running.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintCore(Context context) {
        try {
            // Any exception here leaves the manager null, which isSupport then reports as no
            // hardware.
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Exception e) {
            FPLog.log("no FingerprintManager: " + e.getMessage());
            fingerprintManager = null;
        }
    }

    /**
     * Sets the listener that receives all results; with null, results are dropped.
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * 设备是否有指纹硬件
     */
    public boolean isSupport() {
        try {
            // Fingerprint calls throw SecurityException without the fingerprint permission, and
            // that case is reported as no support.
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            FPLog.log("isSupport: " + e.getMessage());
            return false;
        }
    }

    /**
     * 是否已录入指纹
     */
    public boolean isHasEnrolledFingerprints() {
        try {
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            FPLog.log("isHasEnrolledFingerprints: " + e.getMessage());
            return false;
        }
    }

    /**
     * Starts listening for a finger; an authentication still running is cancelled first.
     */
    public void startAuthenticate() {
        // Cancelling first keeps at most one authentication running; the old one's late error is
        // filtered in the callback below.
        cancelAuthenticate();
        // Only the hardware is checked here; whether any fingerprint is enrolled is the separate
        // isHasEnrolledFingerprints check.
        if (!isSupport()) {
            if (resultListener != null) resultListener.onStartAuthenticateResult(false);
            return;
        }
        // Kept in a final local so the callbacks can tell whether the field still refers to their
        // own authentication.
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        try {
            // Passes no crypto object and flags 0. A null handler makes the system deliver the
            // callbacks on the main looper.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    FPLog.log("onAuthenticationError " + errorCode + " " + errString);
                    // A set signal that is not this one means a newer authentication has started,
                    // so this late error, usually the cancel of the old one, is dropped. When the
                    // field is null, as after cancelAuthenticate, the error still reaches the
                    // listener.
                    if (cancellationSignal != null && cancellationSignal != signal) return;
                    cancellationSignal = null;
                    if (resultListener != null) resultListener.onAuthenticateError(errorCode);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    FPLog.log("onAuthenticationHelp " + helpCode + " " + helpString);
                    // Sensor hints go to onAuthenticateFailed with their help code, while a
                    // non-matching finger arrives as 0, so only the code tells the two apart.
                    if (resultListener != null) resultListener.onAuthenticateFailed(helpCode);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    FPLog.log("onAuthenticationSucceeded");
                    // Clears the signal so a later cancelAuthenticate does not act on an
                    // authentication that has already finished.
                    cancellationSignal = null;
                    if (resultListener != null) resultListener.onAuthenticateSuccess();
                }

                @Override
                public void onAuthenticationFailed() {
                    FPLog.log("onAuthenticationFailed");
                    if (resultListener != null) resultListener.onAuthenticateFailed(0);
                }
            }, null);
            // Reported only after authenticate returned without throwing; the result callbacks may
            // arrive later.
            if (resultListener != null) resultListener.onStartAuthenticateResult(true);
        } catch (SecurityException e) {
            FPLog.log("startAuthenticate: " + e.getMessage());
            // Nothing was started, so no signal is kept for cancelAuthenticate.
            cancellationSignal = null;
            if (resultListener != null) resultListener.onStartAuthenticateResult(false);
        }
    }

    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            // Cancelling makes the system report an error to the old callback, which
            // onAuthenticationError then filters as described there.
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
