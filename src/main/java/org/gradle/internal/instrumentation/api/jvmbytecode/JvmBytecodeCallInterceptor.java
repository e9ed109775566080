package org.gradle.internal.instrumentation.api.jvmbytecode;

import java.util.function.Supplier;

import org.gradle.internal.instrumentation.api.metadata.InstrumentationMetadata;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.model.internal.asm.MethodVisitorScope;
import org.jspecify.annotations.Nullable;
import org.objectweb.asm.tree.MethodNode;

/**
 * Replaces calls and method references in the bytecode that a caller rewrites.
 */
public interface JvmBytecodeCallInterceptor {
    /**
     * Returns true where a replacement for the call has been written into {@code mv}.
     */
    boolean visitMethodInsn(MethodVisitorScope mv, String className, int opcode, String owner, String name, String descriptor, boolean isInterface, Supplier<MethodNode> readMethodNode);

    /**
     * Returns the builder of a bridge method for a method handle, or null where the handle stays.
     */
    @Nullable
    BridgeMethodBuilder findBridgeMethodBuilder(String className, int tag, String owner, String name, String descriptor);

    interface Factory {
        JvmBytecodeCallInterceptor create(InstrumentationMetadata metadata, BytecodeInterceptorFilter context);
    }
}
