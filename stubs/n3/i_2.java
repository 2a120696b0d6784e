package n3;

import com.google.android.datatransport.Priority;

/**
 * Stands in for the transport library's TransportContext.builder(): a new context builder
 * (androidx.appcompat.app.e_2, the renamed TransportContext.Builder) with the default priority.
 */
public final class i_2 {
    private i_2() {
    }

    public static androidx.appcompat.app.e_2 a() {
        androidx.appcompat.app.e_2 builder = new androidx.appcompat.app.e_2();
        builder.S(Priority.DEFAULT);
        return builder;
    }
}
