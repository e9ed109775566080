package org.gradle.internal.instrumentation.api.types;

/**
 * A factory that says by its type which kind of interceptors it creates.
 */
public interface FilterableBytecodeInterceptorFactory {
    interface BytecodeUpgradeReportInterceptorFactory extends FilterableBytecodeInterceptorFactory {
    }
}
