package org.gradle.internal.instrumentation.api.jvmbytecode;

import org.gradle.model.internal.asm.MethodVisitorScope;

/**
 * Builds a static bridge method that a method handle can point at in place of the original method.
 */
public interface BridgeMethodBuilder {
    String getBridgeMethodDescriptor();

    /**
     * Writes the instructions of the bridge method's body.
     */
    void buildBridgeMethod(MethodVisitorScope mv);
}
