package m3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Stands in for the transport library's Clearcut (cct) encoder of AndroidClientInfo (a_2), as AutoBatchedLogRequestEncoder registers it: a is the instance. */
public final class b_2 implements ObjectEncoder<a_2> {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public void encode(a_2 value, ObjectEncoderContext context) throws IOException {
        context.add(FieldDescriptor.of("sdkVersion"), value.sdkVersion);
        context.add(FieldDescriptor.of("model"), value.model);
        context.add(FieldDescriptor.of("hardware"), value.hardware);
        context.add(FieldDescriptor.of("device"), value.device);
        context.add(FieldDescriptor.of("product"), value.product);
        context.add(FieldDescriptor.of("osBuild"), value.osBuild);
        context.add(FieldDescriptor.of("manufacturer"), value.manufacturer);
        context.add(FieldDescriptor.of("fingerprint"), value.fingerprint);
        context.add(FieldDescriptor.of("locale"), value.locale);
        context.add(FieldDescriptor.of("country"), value.country);
        context.add(FieldDescriptor.of("mccMnc"), value.mccMnc);
        context.add(FieldDescriptor.of("applicationBuild"), value.applicationBuild);
    }
}
