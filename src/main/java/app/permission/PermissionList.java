package app.permission;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds the list of runtime permissions a check is about. */
public final class PermissionList {
    private PermissionList() {
    }

    public static List<String> of(String[] permissions) {
        return Collections.unmodifiableList(Arrays.asList(permissions.clone()));
    }
}
