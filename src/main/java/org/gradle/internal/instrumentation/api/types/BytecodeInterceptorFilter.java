package org.gradle.internal.instrumentation.api.types;

/**
 * The kind of interceptors that a caller asks for.
 */
public enum BytecodeInterceptorFilter {
    UPGRADE_REPORT
}
