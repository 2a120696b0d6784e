// Stand-in for a renamed builder shared by two users: as the transport TransportContext.Builder,
// R sets the backend name, S the priority and c the extras, and r() builds the context; as a
// stream source holder, c holds the object whose queue supplies the streams.
package androidx.appcompat.app;

public final class e_2 {
    public static final class TransportContext {
        public final String backendName;
        public final Object priority;
        public final byte[] extras;

        TransportContext(String backendName, Object priority, byte[] extras) {
            this.backendName = backendName;
            this.priority = priority;
            this.extras = extras;
        }
    }

    public Object c;
    private String backendName;
    private Object priority;

    public e_2 R(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public e_2 S(Object priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public TransportContext r() {
        String missing = "";
        if (backendName == null) {
            missing = missing + " backendName";
        }
        if (priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(backendName, priority, c instanceof byte[] ? (byte[]) c : null);
    }
}
