/*
 * Builds a static bridge that stands in for a handle to an instance method. create prepends the
 * owner type to the handle's parameters. buildBridgeMethod then writes a body that pushes every
 * argument, calls the interceptor with invokestatic and returns its result.
 */
package org.gradle.internal.instrumentation.api.jvmbytecode;

import org.gradle.model.internal.asm.MethodVisitorScope;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * A bridge for a handle to an instance method: it takes the receiver, then the method's parameters,
 * and calls a static interceptor method with them.
 */
public class DefaultBridgeMethodBuilder implements BridgeMethodBuilder {
    private final String bridgeMethodDescriptor;
    private final String interceptorOwner;
    private final String interceptorName;
    private final String interceptorDescriptor;

    private DefaultBridgeMethodBuilder(String bridgeMethodDescriptor, String interceptorOwner, String interceptorName, String interceptorDescriptor) {
        this.bridgeMethodDescriptor = bridgeMethodDescriptor;
        this.interceptorOwner = interceptorOwner;
        this.interceptorName = interceptorName;
        this.interceptorDescriptor = interceptorDescriptor;
    }

    public static DefaultBridgeMethodBuilder create(int tag, String owner, String descriptor, String interceptorOwner, String interceptorName, String interceptorDescriptor) {
        // The owner's descriptor is spliced in right after the opening parenthesis. For example,
        // owner org/gradle/buildinit/tasks/InitBuild with descriptor (Ljava/lang/String;)V yields
        // (Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V.
        String bridgeMethodDescriptor = "(" + Type.getObjectType(owner).getDescriptor() + descriptor.substring(1);
        return new DefaultBridgeMethodBuilder(bridgeMethodDescriptor, interceptorOwner, interceptorName, interceptorDescriptor);
    }

    @Override
    public String getBridgeMethodDescriptor() {
        return bridgeMethodDescriptor;
    }

    @Override
    public void buildBridgeMethod(MethodVisitorScope mv) {
        // The bridge is static, so slot 0 holds the receiver rather than this. A long or double
        // takes two slots, so for (LInitBuild;JI)V the loads use slots 0, 1 and 3.
        int slot = 0;
        for (Type parameter : Type.getArgumentTypes(bridgeMethodDescriptor)) {
            mv.visitVarInsn(parameter.getOpcode(Opcodes.ILOAD), slot);
            slot += parameter.getSize();
        }
        mv._INVOKESTATIC(interceptorOwner, interceptorName, interceptorDescriptor);
        // The return opcode follows the bridge's return type. A void descriptor yields RETURN.
        mv.visitInsn(Type.getReturnType(bridgeMethodDescriptor).getOpcode(Opcodes.IRETURN));
    }
}
