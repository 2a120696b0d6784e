// Stand-in for protobuf-javalite's MessageLiteOrBuilder under its renamed name.
package com.google.protobuf;

public interface x1_2 extends MessageLiteOrBuilder {
}
