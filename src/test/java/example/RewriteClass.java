/*
 * Rewrites one class file with every upgrade-report interceptor found through ServiceLoader.
 * Ordinary call instructions are offered to each interceptor in turn, and the first that writes a
 * replacement takes the call. Method handles among invokedynamic bootstrap arguments are swapped
 * for handles to new private static bridge methods. The bridges are collected while methods are
 * visited and emitted at the end of the class. Calls and handles that are replaced are logged as
 * one line each.
 */
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.gradle.internal.instrumentation.api.jvmbytecode.BridgeMethodBuilder;
import org.gradle.internal.instrumentation.api.jvmbytecode.JvmBytecodeCallInterceptor;
import org.gradle.internal.instrumentation.api.metadata.InstrumentationMetadata;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.instrumentation.api.types.FilterableBytecodeInterceptorFactory.BytecodeUpgradeReportInterceptorFactory;
import org.gradle.model.internal.asm.MethodVisitorScope;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Does the part of the pipeline that rewrites bytecode: rewrites one class file with the upgrade-report interceptors.
 * Arguments: the input class file and the output class file.
 */
public class RewriteClass {
    public static void main(String[] args) throws IOException {
        // args[0] is the input class file and args[1] the output. Log lines go to standard output.
        Files.write(Path.of(args[1]), rewrite(Files.readAllBytes(Path.of(args[0])), System.out::println));
    }

    static List<JvmBytecodeCallInterceptor> interceptors() {
        // Answers type questions by loading both classes reflectively. A class that cannot be
        // found makes the answer false rather than an error.
        InstrumentationMetadata metadata = (type, superType) -> {
            try {
                return load(superType).isAssignableFrom(load(type));
            } catch (ClassNotFoundException e) {
                return false;
            }
        };
        List<JvmBytecodeCallInterceptor> interceptors = new ArrayList<>();
        for (JvmBytecodeCallInterceptor.Factory factory : ServiceLoader.load(JvmBytecodeCallInterceptor.Factory.class)) {
            // Factories of other kinds are skipped, so only upgrade-report interceptors are
            // created.
            if (factory instanceof BytecodeUpgradeReportInterceptorFactory) {
                interceptors.add(factory.create(metadata, BytecodeInterceptorFilter.UPGRADE_REPORT));
            }
        }
        return interceptors;
    }

    private static Class<?> load(String internalName) throws ClassNotFoundException {
        // Turns the internal name into a binary name. The false argument loads the class without
        // running its static initializers.
        return Class.forName(internalName.replace('/', '.'), false, RewriteClass.class.getClassLoader());
    }

    static byte[] rewrite(byte[] input, Consumer<String> log) {
        List<JvmBytecodeCallInterceptor> interceptors = interceptors();
        ClassReader reader = new ClassReader(input);
        ClassNode classNode = new ClassNode();
        // A tree copy of the same input supplies the class name, its access flags and the method
        // bodies for readMethodNode. The second read below streams into the writer.
        reader.accept(classNode, 0);
        // COMPUTE_MAXS recomputes stack and local sizes. Replacement calls can change stack depth,
        // and the bridges pass zeros to visitMaxs.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            // Insertion order keeps the emitted bridges in creation order. Each Handle key
            // includes the bridge name, so no two entries collide.
            final Map<Handle, BridgeMethodBuilder> bridges = new LinkedHashMap<>();

            @Override
            public MethodVisitor visitMethod(int access, String methodName, String methodDescriptor, String signature, String[] exceptions) {
                MethodVisitor next = super.visitMethod(access, methodName, methodDescriptor, signature, exceptions);
                // Lazily finds this method's tree copy by name and descriptor. Both reads use the
                // same bytes, so a match exists.
                Supplier<MethodNode> readMethodNode = () -> classNode.methods.stream()
                    .filter(method -> method.name.equals(methodName) && method.desc.equals(methodDescriptor))
                    .findFirst().orElseThrow();
                return new MethodVisitor(Opcodes.ASM9, next) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                        String call = owner + "." + name + descriptor;
                        // Wraps next, not this visitor, so a replacement written by an interceptor
                        // goes straight to the writer. It is logged but never offered to the
                        // interceptors again.
                        MethodVisitorScope scope = new MethodVisitorScope(next) {
                            @Override
                            public void visitMethodInsn(int newOpcode, String newOwner, String newName, String newDescriptor, boolean newIsInterface) {
                                log.accept("call " + call + " -> " + newOwner + "." + newName + newDescriptor);
                                super.visitMethodInsn(newOpcode, newOwner, newName, newDescriptor, newIsInterface);
                            }
                        };
                        for (JvmBytecodeCallInterceptor interceptor : interceptors) {
                            // The first interceptor that returns true ends the search. If none
                            // does, the original instruction is written unchanged.
                            if (interceptor.visitMethodInsn(scope, classNode.name, opcode, owner, name, descriptor, isInterface, readMethodNode)) {
                                return;
                            }
                        }
                        super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
                    }

                    @Override
                    public void visitInvokeDynamicInsn(String name, String descriptor, Handle bootstrapMethod, Object... bootstrapArguments) {
                        // The argument array is modified in place. Only handle arguments are
                        // replaced; the bootstrap method handle itself stays.
                        for (int i = 0; i < bootstrapArguments.length; i++) {
                            if (bootstrapArguments[i] instanceof Handle handle) {
                                bootstrapArguments[i] = bridgeHandleFor(handle);
                            }
                        }
                        super.visitInvokeDynamicInsn(name, descriptor, bootstrapMethod, bootstrapArguments);
                    }
                };
            }

            // Every accepted handle gets its own bridge, even when the same handle recurs. The
            // map's size makes each name unique; for example, the first setType handle becomes
            // bridge$setType$0.
            Handle bridgeHandleFor(Handle handle) {
                for (JvmBytecodeCallInterceptor interceptor : interceptors) {
                    BridgeMethodBuilder builder = interceptor.findBridgeMethodBuilder(classNode.name, handle.getTag(), handle.getOwner(), handle.getName(), handle.getDesc());
                    if (builder != null) {
                        // The bridge lives in the class being rewritten, so the handle's interface
                        // flag follows that class's access flags.
                        boolean isInterface = (classNode.access & Opcodes.ACC_INTERFACE) != 0;
                        Handle bridge = new Handle(Opcodes.H_INVOKESTATIC, classNode.name, "bridge$" + handle.getName() + "$" + bridges.size(), builder.getBridgeMethodDescriptor(), isInterface);
                        log.accept("handle " + handle.getOwner() + "." + handle.getName() + handle.getDesc() + " -> " + bridge.getOwner() + "." + bridge.getName() + bridge.getDesc());
                        bridges.put(bridge, builder);
                        return bridge;
                    }
                }
                return handle;
            }

            @Override
            public void visitEnd() {
                // Bridges must be added before super.visitEnd, because the writer closes the class
                // there. They are private, static and synthetic, and the zeros passed to visitMaxs
                // are replaced by COMPUTE_MAXS.
                bridges.forEach((bridge, builder) -> {
                    MethodVisitor mv = super.visitMethod(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC, bridge.getName(), bridge.getDesc(), null, null);
                    mv.visitCode();
                    builder.buildBridgeMethod(new MethodVisitorScope(mv));
                    mv.visitMaxs(0, 0);
                    mv.visitEnd();
                });
                super.visitEnd();
            }
        }, 0);
        return writer.toByteArray();
    }
}
