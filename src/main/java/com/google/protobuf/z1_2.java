/*
 * Implements Schema operations for a message by working on its unknown-field set and its
 * extensions, holding an unknown-field schema, an extension schema and a default instance.
 * Equality, hashing and size read only the unknownFields of GeneratedMessageLite. Merging two
 * messages folds the other message's unknown fields into this one. Both parsing entry points first
 * swap the shared default unknown-field set for a fresh one, so writes never land in the shared
 * default. newInstance builds from the default instance's builder.
 */
package com.google.protobuf;

import app.mobile.util.TaggedHolder;
import com.google.protobuf.GeneratedMessageLite.ExtendableMessage;

public final class z1_2 implements Schema {

  public final UnknownFieldSchema b;
  public final ExtensionSchema c;
  public final MessageLite a;

  public z1_2(
      UnknownFieldSchema unknownFieldSchema,
      ExtensionSchema extensionSchema,
      MessageLite defaultInstance) {
    this.b = unknownFieldSchema;
    // Only the extension schema is checked for null here; the other two arguments are stored
    // unchecked.
    extensionSchema.getClass();
    this.c = extensionSchema;
    this.a = defaultInstance;
  }

  @Override
  public final void writeTo(Object message, Writer writer) {
    c.getClass();
    c.getExtensions(message);
    // If getExtensions() returns, this throws NullPointerException, so writeTo never completes
    // normally.
    throw null;
  }

  @Override
  public final void mergeFrom(Object message, Object other) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    // Both arguments must be GeneratedMessageLite, or the casts throw ClassCastException.
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;

    UnknownFieldSetLite currentUnknownFields = generatedMessage.unknownFields;
    UnknownFieldSetLite otherUnknownFields = ((GeneratedMessageLite) other).unknownFields;
    // When the other set equals the default instance, the current set is kept as it is.
    if (!otherUnknownFields.equals(UnknownFieldSetLite.getDefaultInstance())) {
      // Combines the two sets into a new set instead of writing into either input set.
      currentUnknownFields = UnknownFieldSetLite.mutableCopyOf(currentUnknownFields, otherUnknownFields);
    }
    generatedMessage.unknownFields = currentUnknownFields;
  }

  @Override
  public final int getSerializedSize(Object message) {
    int size = 0;
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    // The set computes and caches its message-set size itself (three fields per entry: two group
    // tags, the type id and the bytes).
    int serializedSize = unknownFields.getSerializedSizeAsMessageSet();
    // Only the unknown-field size counts, so a message with an empty set reports 0.
    size += serializedSize;
    return size;
  }

  @Override
  public final void mergeFrom(Object message, Reader reader, ExtensionRegistryLite extensionRegistry) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
    // A message still holding the default instance gets its own new set before the extension
    // step.
    if (generatedMessage.unknownFields == UnknownFieldSetLite.getDefaultInstance()) {
      generatedMessage.unknownFields = UnknownFieldSetLite.newInstance();
    }
    c.getClass();
    c.getMutableExtensions(message);
    throw null;
  }

  @Override
  public final void mergeFrom(
      Object messageLite,
      byte[] data,
      int position,
      int limit,
      ArrayDecoders.Registers state) {
    GeneratedMessageLite message = (GeneratedMessageLite) messageLite;
    // The identity check compares against the shared default object, the same guard as the
    // reader-based merge.
    if (message.unknownFields == UnknownFieldSetLite.getDefaultInstance()) {
      message.unknownFields = UnknownFieldSetLite.newInstance();
    }
    ((ExtendableMessage) messageLite).ensureExtensionsAreMutable();
    throw null;
  }

  @Override
  public final void makeImmutable(Object message) {
    b.getClass();
    // Unknown fields are frozen before the extensions.
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    unknownFields.makeImmutable();
    c.getClass();
    c.makeImmutable(message);
    throw null;
  }

  @Override
  public final boolean isInitialized(Object message) {
    c.getClass();
    c.getExtensions(message);
    throw null;
  }

  @Override
  public final boolean equals(Object message, Object other) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
    UnknownFieldSetLite otherUnknownFields = ((GeneratedMessageLite) other).unknownFields;
    // Messages whose unknown-field sets are equal compare equal here, whatever their extensions
    // hold.
    if (!unknownFields.equals(otherUnknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode(Object message) {
    UnknownFieldSchema unknownFieldSchema = this.b;
    unknownFieldSchema.getClass();
    // Hashes the same set that equals compares, so equal messages get equal hashes.
    return ((GeneratedMessageLite) message).unknownFields.hashCode();
  }

  @Override
  public final Object newInstance() {
    // buildPartial skips the check for required fields, so the new message can be uninitialized.
    return a.newBuilderForType().buildPartial();
  }
}
