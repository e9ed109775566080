package org.gradle.model.internal.asm;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * A method visitor that forwards to the next one, with shorthands for the instructions that generated code writes.
 */
public class MethodVisitorScope extends MethodVisitor {
    public MethodVisitorScope(MethodVisitor methodVisitor) {
        super(Opcodes.ASM9, methodVisitor);
    }

    public void _LDC(Object value) {
        visitLdcInsn(value);
    }

    public void _INVOKESTATIC(String owner, String name, String descriptor) {
        visitMethodInsn(Opcodes.INVOKESTATIC, owner, name, descriptor, false);
    }
}
