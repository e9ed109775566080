/*
 * A plain bean holding the options of a new-build setup, namely five string properties read and
 * written through getters and setters, and three methods that list the values those options may
 * take.
 */
package org.gradle.buildinit.tasks;

import java.util.List;

import org.jspecify.annotations.Nullable;

/**
 * The options of the task that sets up a new build.
 */
public class InitBuild {
    private String type;
    private String dsl;
    private String projectName;
    private String packageName;
    /**
     * Only this property is marked nullable. The other four fields also start as null, since
     * nothing assigns them before their setters run.
     */
    private @Nullable String testFramework;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDsl() {
        return dsl;
    }

    public void setDsl(String dsl) {
        this.dsl = dsl;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public @Nullable String getTestFramework() {
        return testFramework;
    }

    public void setTestFramework(@Nullable String testFramework) {
        this.testFramework = testFramework;
    }

    /**
     * Each call returns an unmodifiable list from List.of with the same fixed entries. These lists
     * do not depend on the properties set above.
     */
    public List<String> getAvailableBuildTypes() {
        return List.of("basic", "java-application", "java-library");
    }

    public List<String> getAvailableDSLs() {
        return List.of("kotlin", "groovy");
    }

    public List<String> getAvailableTestFrameworks() {
        return List.of("junit", "junit-jupiter", "testng", "spock");
    }
}
