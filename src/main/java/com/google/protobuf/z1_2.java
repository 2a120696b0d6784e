package com.google.protobuf;

import app.mobile.util.TaggedHolder;
import app.schema.ExtensionSchemas;

/**
 * Schema that handles only the unknown fields of a GeneratedMessageLite; every method that reaches
 * the extension schema ends in an exception.
 */
public final class z1_2 implements Schema {

  public final UnknownFieldSchema b;
  public final ExtensionSchema c;
  public final MessageLite a;

  public z1_2(
      UnknownFieldSchema unknownFieldSchema,
      ExtensionSchema extensionSchema,
      MessageLite defaultInstance) {
    this.b = unknownFieldSchema;
    // getClass() throws NullPointerException on null, so a null extension schema is rejected here
    // instead of failing later.
    extensionSchema.getClass();
    this.c = extensionSchema;
    this.a = defaultInstance;
  }

  @Override
  public final void writeTo(Object message, TaggedHolder writer) {
    c.getClass();
    ExtensionSchemas.unsupported(message);
    // If unsupported() returns, this throws NullPointerException, so writeTo never completes
    // normally.
    throw null;
  }

  @Override
  public final void mergeFrom(Object message, Object other) {
    Class<?> cls = m2_2.a;
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;

    UnknownFieldSetLite currentUnknownFields = generatedMessage.unknownFields;
    UnknownFieldSetLite otherUnknownFields = ((GeneratedMessageLite) other).unknownFields;
    // When the other set equals UnknownFieldSetLite.f, the current set is kept as it is.
    if (!otherUnknownFields.equals(UnknownFieldSetLite.f)) {
      currentUnknownFields = UnknownFieldSetLite.c(currentUnknownFields, otherUnknownFields);
    }
    generatedMessage.unknownFields = currentUnknownFields;
  }

  @Override
  public final int getSerializedSize(Object message) {
    int size = 0;
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    int serializedSize = unknownFields.d;
    // -1 means no size is cached; once d is stored, later calls return it without looping.
    if (serializedSize == -1) {
      serializedSize = 0;
      for (int i = 0; i < unknownFields.a; i++) {
        int tag = unknownFields.b[i];
        // A tag holds the field number above three low wire-type bits, e.g. 26 >>> 3 = 3.
        int fieldNumber = tag >>> 3;
        ByteString value = (ByteString) unknownFields.c[i];
        int tagSize = CodedOutputStream.m0(1) * 2;
        tagSize += CodedOutputStream.n0(2, fieldNumber);
        tagSize += CodedOutputStream.W(3, value);
        serializedSize += tagSize;
      }
      unknownFields.d = serializedSize;
    }
    size += serializedSize;
    return size;
  }

  @Override
  public final void mergeFrom(Object message, Reader reader, ExtensionRegistryLite extensionRegistry) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
    // A message still holding UnknownFieldSetLite.f gets its own new set before the extension
    // step.
    if (generatedMessage.unknownFields == UnknownFieldSetLite.f) {
      generatedMessage.unknownFields = new UnknownFieldSetLite();
    }
    c.getClass();
    ExtensionSchemas.unsupported(message);
    throw null;
  }

  @Override
  public final void mergeFrom(
      Object messageLite,
      byte[] data,
      int position,
      int limit,
      com.google.android.play.core.assetpacks.m0_2 state) {
    GeneratedMessageLite message = (GeneratedMessageLite) messageLite;
    if (message.unknownFields == UnknownFieldSetLite.f) {
      message.unknownFields = new UnknownFieldSetLite();
    }
    ExtensionSchemas.unsupported(messageLite);
    throw null;
  }

  @Override
  public final void makeImmutable(Object message) {
    b.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    // The flag is cleared before the extension step, so it stays cleared even though this method
    // then throws.
    unknownFields.e = false;
    c.getClass();
    ExtensionSchemas.unsupported(message);
    throw null;
  }

  @Override
  public final boolean isInitialized(Object message) {
    c.getClass();
    ExtensionSchemas.unsupported(message);
    throw null;
  }

  @Override
  public final boolean equals(Object message, Object other) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    UnknownFieldSetLite otherUnknownFields = ((GeneratedMessageLite) other).unknownFields;
    // Only unknown fields take part, matching hashCode below, so equal messages hash alike.
    if (!unknownFields.equals(otherUnknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode(Object message) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    return ((GeneratedMessageLite) message).unknownFields.hashCode();
  }

  @Override
  public final Object newInstance() {
    // buildPartial skips the required-field check that build() would apply.
    return a.newBuilderForType().buildPartial();
  }
}
