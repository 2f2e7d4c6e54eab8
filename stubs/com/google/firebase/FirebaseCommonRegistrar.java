// Stand-in for Firebase's FirebaseCommonRegistrar: registers no components here; only its value helper is used.
package com.google.firebase;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseCommonRegistrar implements ComponentRegistrar {
    @Override
    public List getComponents() {
        return Collections.emptyList();
    }

    /** FirebaseCommonRegistrar.safeValue: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
