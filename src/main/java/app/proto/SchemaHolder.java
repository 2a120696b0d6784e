/*
 * Pairs a generated protobuf message with the parser returned by its getParserForType, taken once
 * at construction. The static ThreadLocal gives each thread its own slot.
 */
package app.proto;

import app.context.MessageHolder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public final class SchemaHolder implements MessageHolder {

    public static final ThreadLocal parserCache = new ThreadLocal<>();

    @SuppressWarnings("rawtypes")
    public final MessageLite message;
    public final Parser parser;

    public SchemaHolder(GeneratedMessageLite message) {
        this.message = message;
        parser = message.getParserForType();
    }
}
