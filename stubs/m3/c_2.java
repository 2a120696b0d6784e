package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of BatchedLogRequest (p_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class c_2 implements ObjectEncoder<p_2> {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public void encode(p_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("logRequest"), value.logRequests);
    }
}
