// Stand-in for Firebase Auth's registrar: Firebase Auth is not part of this build, so it registers no component.
package com.google.firebase.auth;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseAuthRegistrar implements ComponentRegistrar {
    @Override
    public List getComponents() {
        return Collections.emptyList();
    }

    /**
     * The factory of the FirebaseAuth component. The component is never registered here, so
     * asking for it is an error.
     */
    public static Object _lambda$getComponents$0(Object backgroundExecutor, Object blockingExecutor,
            Object lightweightExecutor, Object scheduledExecutor, Object uiExecutor, Object container) {
        throw new IllegalStateException("Firebase Auth is not available in this build");
    }
}
