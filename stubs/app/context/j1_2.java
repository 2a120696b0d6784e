// Stand-in for gRPC's Metadata.TrustedAsciiMarshaller under its renamed name: g turns a value into
// its ASCII bytes, h parses them back.
package app.context;

import java.io.Serializable;

public interface j1_2 {
    byte[] g(Serializable value);

    Object h(byte[] serialized);
}
