package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of ClientInfo (r_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class d_2 implements ObjectEncoder<r_2> {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    @Override
    public void encode(r_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("clientType"), value.clientType);
        context.add(FieldDescriptor.of("androidClientInfo"), value.androidClientInfo);
    }
}
