package org.gradle.internal.classpath.generated;

import java.util.List;

import org.gradle.api.Generated;
import org.gradle.buildinit.tasks.InitBuild;
import org.jspecify.annotations.Nullable;

@Generated
public final class InitBuild_ReportingAdapter {
    public static List<String> access_get_getAvailableBuildTypes(InitBuild receiver) {
        return receiver.getAvailableBuildTypes();
    }

    public static List<String> access_get_getAvailableDSLs(InitBuild receiver) {
        return receiver.getAvailableDSLs();
    }

    public static List<String> access_get_getAvailableTestFrameworks(InitBuild receiver) {
        return receiver.getAvailableTestFrameworks();
    }

    public static String access_get_getDsl(InitBuild receiver) {
        return receiver.getDsl();
    }

    public static void access_set_setDsl(InitBuild receiver, String value) {
        receiver.setDsl(value);
    }

    public static String access_get_getPackageName(InitBuild receiver) {
        return receiver.getPackageName();
    }

    public static void access_set_setPackageName(InitBuild receiver, String value) {
        receiver.setPackageName(value);
    }

    public static String access_get_getProjectName(InitBuild receiver) {
        return receiver.getProjectName();
    }

    public static void access_set_setProjectName(InitBuild receiver, String value) {
        receiver.setProjectName(value);
    }

    public static @Nullable String access_get_getTestFramework(InitBuild receiver) {
        return receiver.getTestFramework();
    }

    public static void access_set_setTestFramework(InitBuild receiver, @Nullable String value) {
        receiver.setTestFramework(value);
    }

    public static String access_get_getType(InitBuild receiver) {
        return receiver.getType();
    }

    public static void access_set_setType(InitBuild receiver, String value) {
        receiver.setType(value);
    }
}
