/*
 * Checks under Robolectric that fingerprint hands each authentication outcome to its listener: a
 * failure, a success and a lockout error are fired through the shadowed FingerprintManager, and
 * the collected strings are compared in order.
 */
package com.torvatro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.fingerprint.FingerprintManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class fingerprintTest {
    @Test
    public void eachOutcomeReachesTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow fires outcomes at whatever callback was registered through this manager.
        ShadowFingerprintManager shadow = Shadow.extract(context.getSystemService(FingerprintManager.class));
        List<String> heard = new ArrayList<>();
        fingerprint f = new fingerprint();
        f.setccc(heard::add);
        f.zw(context);
        // This wrapper's String lookup of system services returns null, and the final assertion
        // expects exactly three messages, so this call must add none.
        f.zw(new ContextWrapper(context) {
            public Object getSystemService(String name) { return null; }
        });

        shadow.authenticationFails();
        shadow.authenticationSucceeds();
        // Calling pending.get(null) reads a static field, so the lockout error goes straight to
        // the last registered callback.
        Field pending = ShadowFingerprintManager.class.getDeclaredField("pendingCallback");
        pending.setAccessible(true);
        ((FingerprintManager.AuthenticationCallback) pending.get(null))
                .onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "");

        // The expected messages are in the order the outcomes were fired: failure, success, then
        // lockout.
        assertEquals(Arrays.asList("\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684\u6307\u7eb9\u4fe1\u606f\uff0c\u8bf7\u91cd\u8bd5",
                "\u9a8c\u8bc1\u6210\u529f", "\u9891\u7e41\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5"), heard);
    }
}
