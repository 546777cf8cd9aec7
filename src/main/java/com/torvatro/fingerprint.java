/*
 * Starts a system fingerprint authentication and passes each outcome to a registered cc listener
 * as a fixed message string. Callers register the listener with setccc and then call zw. The
 * system then invokes the inner callback, which stores the message in the shared field before
 * forwarding it.
 */
package com.torvatro;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class fingerprint {
    String message;

    /**
     * Call this before zw, since the success, failure and error callbacks call the listener
     * without a null check.
     */
    public void setccc(cc listener ) {
        this.listener=listener;
    }
    private fingerprint.cc listener;

    public interface cc {

        void ccc(String msg);
    }

    private FingerprintManager.AuthenticationCallback callback = new FingerprintAuthCallback();
    public void zw(Context context) {
        Class c = FingerprintManager.class;
        //获得系统指纹管理服务
        FingerprintManager manager = (FingerprintManager) context.getSystemService(c);
        //开始认证，参数依次为加密对象、取消信号、标志、认证回调、Handler对象（传null使用默认）
        FingerprintManager.CryptoObject crypto = null;
        // If the service is unavailable, no authentication starts and the listener is never
        // called.
        if (manager != null)
            manager.authenticate(crypto, null, 0, callback, null);
    }
    class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            message="\u9a8c\u8bc1\u6210\u529f";
            listener.ccc(message);
        }

        @Override
        public void onAuthenticationFailed() {
            message="\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684\u6307\u7eb9\u4fe1\u606f\uff0c\u8bf7\u91cd\u8bd5";
            listener.ccc(message);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // The error code and text are ignored, so every error produces the same message.
            message="\u9891\u7e41\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5";
            listener.ccc(message);
        }

        /**
         * Help events are dropped and never reach the listener.
         */
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        }
    }
}
