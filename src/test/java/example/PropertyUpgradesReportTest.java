/*
 * Checks the upgrade-report interceptor end to end. Fixture classes that use InitBuild accessors,
 * through calls and through method references, are rewritten by RewriteClass and loaded in a fresh
 * class loader. Each rewritten class must return the same values as the original, and its bytecode
 * must show accessor calls moved to the adapter class. Two further tests feed the interceptor
 * calls and handles directly and expect it to decline all of them.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.gradle.buildinit.tasks.InitBuild;
import org.gradle.internal.classpath.generated.InterceptorDeclaration_PropertyUpgradesReportJvmBytecode_BuildInit;
import org.gradle.internal.instrumentation.api.jvmbytecode.JvmBytecodeCallInterceptor;
import org.gradle.internal.instrumentation.api.types.FilterableBytecodeInterceptor.BytecodeUpgradeReportInterceptor;
import org.gradle.model.internal.asm.MethodVisitorScope;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

class PropertyUpgradesReportTest {
    /**
     * Internal names, with slashes. The assertions match them against call owners read from
     * bytecode.
     */
    private static final String INIT_BUILD = "org/gradle/buildinit/tasks/InitBuild";
    /**
     * Owner of the replacement methods. Every access_ method counted below belongs to it.
     */
    private static final String ADAPTER = "org/gradle/internal/classpath/generated/InitBuild_ReportingAdapter";

    /**
     * Adds nothing, so javac records its calls with owner CustomInitBuild. Such calls must still
     * be redirected.
     */
    public static class CustomInitBuild extends InitBuild {
    }

    /**
     * Thirteen accessor calls on each of the two instances, five setters, five getters and three
     * list getters, give the 26 adapter calls counted later.
     */
    public static class Calls implements Supplier<List<Object>> {
        @Override
        public List<Object> get() {
            InitBuild task = new InitBuild();
            task.setType("java-library");
            task.setDsl("kotlin");
            task.setProjectName("demo");
            task.setPackageName("org.demo");
            // Passes null through the only nullable setter, so the rewritten code must carry null
            // unchanged.
            task.setTestFramework(null);
            CustomInitBuild custom = new CustomInitBuild();
            custom.setType("basic");
            custom.setDsl("groovy");
            custom.setProjectName("custom");
            custom.setPackageName("org.custom");
            custom.setTestFramework("testng");
            return Arrays.asList(task.getType(), task.getDsl(), task.getProjectName(), task.getPackageName(), task.getTestFramework(),
                task.getAvailableBuildTypes(), task.getAvailableDSLs(), task.getAvailableTestFrameworks(),
                custom.getType(), custom.getDsl(), custom.getProjectName(), custom.getPackageName(), custom.getTestFramework(),
                custom.getAvailableBuildTypes(), custom.getAvailableDSLs(), custom.getAvailableTestFrameworks());
        }
    }

    /**
     * Six method references, including the bound task::getType, are compiled to invokedynamic with
     * method handles. Each handle is expected to become one bridge that makes one adapter call.
     */
    public static class MethodReferences implements Supplier<List<Object>> {
        @Override
        public List<Object> get() {
            InitBuild task = new InitBuild();
            BiConsumer<InitBuild, String> setType = InitBuild::setType;
            BiConsumer<InitBuild, String> setTestFramework = InitBuild::setTestFramework;
            setType.accept(task, "java-application");
            setTestFramework.accept(task, "spock");
            Supplier<String> type = task::getType;
            Function<InitBuild, String> testFramework = InitBuild::getTestFramework;
            Function<InitBuild, List<String>> buildTypes = InitBuild::getAvailableBuildTypes;
            Function<CustomInitBuild, List<String>> dsls = CustomInitBuild::getAvailableDSLs;
            return List.of(type.get(), testFramework.apply(task), buildTypes.apply(task), dsls.apply(new CustomInitBuild()));
        }
    }

    @Test
    void factoryIsFoundAsUpgradeReportFactoryAndCreatesTheInterceptor() {
        // Exactly one factory on the service path must be of the upgrade-report kind, and the
        // interceptor it creates must also carry the report marker type.
        List<JvmBytecodeCallInterceptor> interceptors = RewriteClass.interceptors();
        assertEquals(1, interceptors.size());
        assertInstanceOf(InterceptorDeclaration_PropertyUpgradesReportJvmBytecode_BuildInit.class, interceptors.get(0));
        assertInstanceOf(BytecodeUpgradeReportInterceptor.class, interceptors.get(0));
    }

    @Test
    void callsOfTheAccessorsGoToTheAdapterWithTheSameResults() throws Exception {
        byte[] rewritten = rewrite(Calls.class);
        // The rewritten class is run in its own loader. Its results must equal those of the
        // unmodified class.
        assertEquals(new Calls().get(), load(rewritten).get());
        List<String> calls = methodCalls(rewritten);
        assertEquals(26, calls.stream().filter(call -> call.startsWith(ADAPTER + ".access_")).count());
        // After rewriting, the only call left with owner InitBuild is its constructor.
        assertEquals(List.of(INIT_BUILD + ".<init>"), calls.stream().filter(call -> call.startsWith(INIT_BUILD)).toList());
        // The substring check also covers getAvailable calls on CustomInitBuild.
        assertEquals(List.of(), calls.stream().filter(call -> call.contains("CustomInitBuild.get") || call.contains("CustomInitBuild.set")).toList());
    }

    @Test
    void methodReferencesBecomeBridgesWithTheSameResults() throws Exception {
        byte[] rewritten = rewrite(MethodReferences.class);
        assertEquals(new MethodReferences().get(), load(rewritten).get());
        assertEquals(6, methodCalls(rewritten).stream().filter(call -> call.startsWith(ADAPTER + ".access_")).count());
    }

    @Test
    void otherCallsAreNotTaken() {
        // Each case differs from an accessor call in one respect: an unrelated owner, a
        // non-accessor name, a wrong return type, invokespecial, or invokestatic. Every case must
        // return false.
        JvmBytecodeCallInterceptor interceptor = RewriteClass.interceptors().get(0);
        MethodNode written = new MethodNode();
        MethodVisitorScope mv = new MethodVisitorScope(written);
        Supplier<MethodNode> readMethodNode = MethodNode::new;
        assertFalse(interceptor.visitMethodInsn(mv, "Caller", Opcodes.INVOKEVIRTUAL, "java/lang/Object", "getDsl", "()Ljava/lang/String;", false, readMethodNode));
        assertFalse(interceptor.visitMethodInsn(mv, "Caller", Opcodes.INVOKEVIRTUAL, INIT_BUILD, "toString", "()Ljava/lang/String;", false, readMethodNode));
        assertFalse(interceptor.visitMethodInsn(mv, "Caller", Opcodes.INVOKEVIRTUAL, INIT_BUILD, "getDsl", "()Ljava/lang/Object;", false, readMethodNode));
        assertFalse(interceptor.visitMethodInsn(mv, "Caller", Opcodes.INVOKESPECIAL, INIT_BUILD, "getDsl", "()Ljava/lang/String;", false, readMethodNode));
        assertFalse(interceptor.visitMethodInsn(mv, "Caller", Opcodes.INVOKESTATIC, INIT_BUILD, "setDsl", "(Ljava/lang/String;)V", false, readMethodNode));
        // A declined call must write nothing into mv.
        assertEquals(0, written.instructions.size());
    }

    @Test
    void otherHandlesGetNoBridge() {
        // Null is expected for a static, special or constructor handle, a non-accessor method and
        // an unrelated owner.
        JvmBytecodeCallInterceptor interceptor = RewriteClass.interceptors().get(0);
        assertNull(interceptor.findBridgeMethodBuilder("Caller", Opcodes.H_INVOKESTATIC, INIT_BUILD, "getDsl", "()Ljava/lang/String;"));
        assertNull(interceptor.findBridgeMethodBuilder("Caller", Opcodes.H_INVOKESPECIAL, INIT_BUILD, "getDsl", "()Ljava/lang/String;"));
        assertNull(interceptor.findBridgeMethodBuilder("Caller", Opcodes.H_NEWINVOKESPECIAL, INIT_BUILD, "<init>", "()V"));
        assertNull(interceptor.findBridgeMethodBuilder("Caller", Opcodes.H_INVOKEVIRTUAL, INIT_BUILD, "hashCode", "()I"));
        assertNull(interceptor.findBridgeMethodBuilder("Caller", Opcodes.H_INVOKEVIRTUAL, "java/lang/String", "length", "()I"));
    }

    private static byte[] rewrite(Class<?> fixture) throws Exception {
        // Reads the fixture's compiled bytes from the classpath by its binary name turned into a
        // resource path.
        byte[] original = fixture.getClassLoader().getResourceAsStream(fixture.getName().replace('.', '/') + ".class").readAllBytes();
        // The log consumer discards each line.
        return RewriteClass.rewrite(original, line -> { });
    }

    private static Supplier<?> load(byte[] bytes) throws Exception {
        // An anonymous subclass exposes the protected defineClass. The rewritten class has the
        // fixture's name, so it must come from a separate loader. Its parent still supplies
        // InitBuild, the adapter and Supplier.
        Class<?> rewritten = new ClassLoader(PropertyUpgradesReportTest.class.getClassLoader()) {
            Class<?> define() {
                // A null name lets the name be taken from the bytes.
                return defineClass(null, bytes, 0, bytes.length);
            }
        }.define();
        // Works because the fixtures are public static classes with an implicit public no-argument
        // constructor.
        return (Supplier<?>) rewritten.getDeclaredConstructor().newInstance();
    }

    private static List<String> methodCalls(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        // Gathers call instructions from every method, bridges included, as owner.name without
        // descriptor.
        return node.methods.stream().flatMap(method -> Arrays.stream(method.instructions.toArray()))
            .filter(MethodInsnNode.class::isInstance).map(MethodInsnNode.class::cast)
            .map(call -> call.owner + "." + call.name).toList();
    }
}
