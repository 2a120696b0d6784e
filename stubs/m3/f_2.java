package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of LogRequest (t_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class f_2 implements ObjectEncoder<t_2> {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    @Override
    public void encode(t_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("requestTimeMs"), value.requestTimeMs);
        context.add(FieldDescriptor.of("requestUptimeMs"), value.requestUptimeMs);
        context.add(FieldDescriptor.of("clientInfo"), value.clientInfo);
        context.add(FieldDescriptor.of("logSource"), value.logSource);
        context.add(FieldDescriptor.of("logSourceName"), value.logSourceName);
        context.add(FieldDescriptor.of("logEvent"), value.logEvents);
        context.add(FieldDescriptor.of("qosTier"), value.qosTier);
    }
}
