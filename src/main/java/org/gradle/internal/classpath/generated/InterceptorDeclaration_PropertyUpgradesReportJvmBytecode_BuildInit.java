package org.gradle.internal.classpath.generated;

import java.util.function.Supplier;

import org.gradle.api.Generated;
import org.gradle.internal.instrumentation.api.jvmbytecode.BridgeMethodBuilder;
import org.gradle.internal.instrumentation.api.jvmbytecode.DefaultBridgeMethodBuilder;
import org.gradle.internal.instrumentation.api.jvmbytecode.JvmBytecodeCallInterceptor;
import org.gradle.internal.instrumentation.api.metadata.InstrumentationMetadata;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.instrumentation.api.types.FilterableBytecodeInterceptor;
import org.gradle.internal.instrumentation.api.types.FilterableBytecodeInterceptorFactory;
import org.gradle.model.internal.asm.MethodVisitorScope;
import org.jspecify.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.MethodNode;

/**
 * Property upgrade visitor for report mode execution
 */
@Generated
public class InterceptorDeclaration_PropertyUpgradesReportJvmBytecode_BuildInit implements JvmBytecodeCallInterceptor, FilterableBytecodeInterceptor.BytecodeUpgradeReportInterceptor {
    private static final Type INTERCEPTORS_REQUEST_TYPE = Type.getType(org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter.class);
    private static final String INIT_BUILD__REPORTING_ADAPTER_TYPE = "org/gradle/internal/classpath/generated/InitBuild_ReportingAdapter";
    private final InstrumentationMetadata metadata;
    private final BytecodeInterceptorFilter context;

    private InterceptorDeclaration_PropertyUpgradesReportJvmBytecode_BuildInit(InstrumentationMetadata metadata, BytecodeInterceptorFilter context) {
        this.metadata = metadata;
        this.context = context;
    }

    private static String binaryClassNameOf(String internalName) {
        return Type.getObjectType(internalName).getClassName();
    }

    private void loadOwnerBinaryClassName(MethodVisitorScope mv, String owner) {
        mv._LDC(binaryClassNameOf(owner));
    }

    @Override
    public boolean visitMethodInsn(MethodVisitorScope mv, String classNameX, int opcodeX, String ownerX, String methodNameX, String methodDescriptorX, boolean isInterfaceX, Supplier<MethodNode> readMethodNodeX) {
        if (metadata.isInstanceOf(ownerX, "org/gradle/buildinit/tasks/InitBuild")) {
            if (methodNameX.equals("getAvailableBuildTypes") && methodDescriptorX.equals("()Ljava/util/List;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableBuildTypes", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return true;
            }
            if (methodNameX.equals("getAvailableDSLs") && methodDescriptorX.equals("()Ljava/util/List;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableDSLs", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return true;
            }
            if (methodNameX.equals("getAvailableTestFrameworks") && methodDescriptorX.equals("()Ljava/util/List;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableTestFrameworks", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return true;
            }
            if (methodNameX.equals("getDsl") && methodDescriptorX.equals("()Ljava/lang/String;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getDsl", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return true;
            }
            if (methodNameX.equals("setDsl") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setDsl", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return true;
            }
            if (methodNameX.equals("getPackageName") && methodDescriptorX.equals("()Ljava/lang/String;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getPackageName", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return true;
            }
            if (methodNameX.equals("setPackageName") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setPackageName", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return true;
            }
            if (methodNameX.equals("getProjectName") && methodDescriptorX.equals("()Ljava/lang/String;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getProjectName", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return true;
            }
            if (methodNameX.equals("setProjectName") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setProjectName", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return true;
            }
            if (methodNameX.equals("getTestFramework") && methodDescriptorX.equals("()Ljava/lang/String;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getTestFramework", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return true;
            }
            if (methodNameX.equals("setTestFramework") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setTestFramework", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return true;
            }
            if (methodNameX.equals("getType") && methodDescriptorX.equals("()Ljava/lang/String;") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getType", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return true;
            }
            if (methodNameX.equals("setType") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (opcodeX == Opcodes.INVOKEVIRTUAL || opcodeX == Opcodes.INVOKEINTERFACE)) {
                mv._INVOKESTATIC(INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setType", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return true;
            }
        }
        return false;
    }

    @Override
    public @Nullable BridgeMethodBuilder findBridgeMethodBuilder(String classNameX, int tagX, String ownerX, String methodNameX, String methodDescriptorX) {
        if (metadata.isInstanceOf(ownerX, "org/gradle/buildinit/tasks/InitBuild")) {
            if (methodNameX.equals("getAvailableBuildTypes") && methodDescriptorX.equals("()Ljava/util/List;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableBuildTypes", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return builder;
            }
            if (methodNameX.equals("getAvailableDSLs") && methodDescriptorX.equals("()Ljava/util/List;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableDSLs", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return builder;
            }
            if (methodNameX.equals("getAvailableTestFrameworks") && methodDescriptorX.equals("()Ljava/util/List;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getAvailableTestFrameworks", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/util/List;");
                return builder;
            }
            if (methodNameX.equals("getDsl") && methodDescriptorX.equals("()Ljava/lang/String;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getDsl", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return builder;
            }
            if (methodNameX.equals("setDsl") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setDsl", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return builder;
            }
            if (methodNameX.equals("getPackageName") && methodDescriptorX.equals("()Ljava/lang/String;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getPackageName", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return builder;
            }
            if (methodNameX.equals("setPackageName") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setPackageName", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return builder;
            }
            if (methodNameX.equals("getProjectName") && methodDescriptorX.equals("()Ljava/lang/String;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getProjectName", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return builder;
            }
            if (methodNameX.equals("setProjectName") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setProjectName", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return builder;
            }
            if (methodNameX.equals("getTestFramework") && methodDescriptorX.equals("()Ljava/lang/String;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getTestFramework", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return builder;
            }
            if (methodNameX.equals("setTestFramework") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setTestFramework", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return builder;
            }
            if (methodNameX.equals("getType") && methodDescriptorX.equals("()Ljava/lang/String;") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_get_getType", "(Lorg/gradle/buildinit/tasks/InitBuild;)Ljava/lang/String;");
                return builder;
            }
            if (methodNameX.equals("setType") && methodDescriptorX.equals("(Ljava/lang/String;)V") && (tagX == Opcodes.H_INVOKEVIRTUAL|| tagX == Opcodes.H_INVOKEINTERFACE)) {
                DefaultBridgeMethodBuilder builder = DefaultBridgeMethodBuilder.create(tagX, ownerX, methodDescriptorX, INIT_BUILD__REPORTING_ADAPTER_TYPE, "access_set_setType", "(Lorg/gradle/buildinit/tasks/InitBuild;Ljava/lang/String;)V");
                return builder;
            }
        }
        return null;
    }

    public static class Factory implements JvmBytecodeCallInterceptor.Factory, FilterableBytecodeInterceptorFactory.BytecodeUpgradeReportInterceptorFactory {
        @Override
        public JvmBytecodeCallInterceptor create(InstrumentationMetadata metadata, BytecodeInterceptorFilter context) {
            return new InterceptorDeclaration_PropertyUpgradesReportJvmBytecode_BuildInit(metadata, context);
        }
    }

}
