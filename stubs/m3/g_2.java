package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of NetworkConnectionInfo (w_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class g_2 implements ObjectEncoder<w_2> {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    @Override
    public void encode(w_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("networkType"), value.networkType);
        context.add(FieldDescriptor.of("mobileSubtype"), value.mobileSubtype);
    }
}
