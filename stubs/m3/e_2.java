package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of LogEvent (s_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class e_2 implements ObjectEncoder<s_2> {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    @Override
    public void encode(s_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("eventTimeMs"), value.eventTimeMs);
        context.add(FieldDescriptor.of("eventCode"), value.eventCode);
        context.add(FieldDescriptor.of("eventUptimeMs"), value.eventUptimeMs);
        context.add(FieldDescriptor.of("sourceExtension"), value.sourceExtension);
        context.add(FieldDescriptor.of("sourceExtensionJsonProto3"), value.sourceExtensionJsonProto3);
        context.add(FieldDescriptor.of("timezoneOffsetSeconds"), value.timezoneOffsetSeconds);
        context.add(FieldDescriptor.of("networkConnectionInfo"), value.networkConnectionInfo);
    }
}
