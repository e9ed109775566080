package org.gradle.internal.instrumentation.api.metadata;

/**
 * What the caller knows of the types of the code that it rewrites.
 */
public interface InstrumentationMetadata {
    /**
     * Whether {@code type} is {@code superType} or a subtype of it; both are internal names.
     */
    boolean isInstanceOf(String type, String superType);
}
