// Stand-in for gRPC's io.grpc.Status under its renamed name: a is the status code (its b the
// code's ASCII bytes), d the statuses indexed by code value, e OK, g UNKNOWN; g(description)
// returns the status with that description.
package app.context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class y1_2 implements java.io.Serializable {
    public static final class Code {
        public final int value;
        public final String name;
        public final byte[] b;

        Code(int value, String name) {
            this.value = value;
            this.name = name;
            this.b = Integer.toString(value).getBytes(StandardCharsets.US_ASCII);
        }
    }

    private static final String[] NAMES = {"OK", "CANCELLED", "UNKNOWN", "INVALID_ARGUMENT", "DEADLINE_EXCEEDED",
            "NOT_FOUND", "ALREADY_EXISTS", "PERMISSION_DENIED", "RESOURCE_EXHAUSTED", "FAILED_PRECONDITION",
            "ABORTED", "OUT_OF_RANGE", "UNIMPLEMENTED", "INTERNAL", "UNAVAILABLE", "DATA_LOSS", "UNAUTHENTICATED"};

    public static final List<y1_2> d;
    public static final y1_2 e;
    public static final y1_2 g;

    static {
        List<y1_2> statuses = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            statuses.add(new y1_2(new Code(i, NAMES[i]), null));
        }
        d = Collections.unmodifiableList(statuses);
        e = statuses.get(0);
        g = statuses.get(2);
    }

    public final Code a;
    public final String description;

    private y1_2(Code code, String description) {
        this.a = code;
        this.description = description;
    }

    public y1_2 g(String newDescription) {
        return new y1_2(a, newDescription);
    }

    @Override
    public String toString() {
        return "Status{code=" + a.name + ", description=" + description + "}";
    }
}
