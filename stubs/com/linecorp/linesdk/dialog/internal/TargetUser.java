// Stand-in for com.linecorp.linesdk.dialog.internal.TargetUser (the LINE SDK is not served by any
// registry): a friend or group a message can be shared to.
package com.linecorp.linesdk.dialog.internal;

public class TargetUser {
    public enum Type { FRIEND, GROUP }

    private final Type type;
    private final String id;
    private final String displayName;

    public TargetUser(Type type, String id, String displayName) {
        this.type = type;
        this.id = id;
        this.displayName = displayName;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
