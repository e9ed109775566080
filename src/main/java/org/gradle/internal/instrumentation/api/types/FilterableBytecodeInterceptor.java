package org.gradle.internal.instrumentation.api.types;

/**
 * An interceptor that says by its type which kind of interceptors it belongs to.
 */
public interface FilterableBytecodeInterceptor {
    interface BytecodeUpgradeReportInterceptor extends FilterableBytecodeInterceptor {
    }
}
