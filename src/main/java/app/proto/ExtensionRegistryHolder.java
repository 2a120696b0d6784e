/*
 * Holds one shared protobuf extension registry, starting empty until replaced.
 */
package app.proto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * 扩展注册器
 */
public abstract class ExtensionRegistryHolder {

    public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
