// Stand-in for Gson's JsonTreeReader under its renamed name: a JsonReader over an already parsed
// JsonElement. Gson's JsonTreeReader is final, so every read hands on to one.
package com.google.gson.internal.bind;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class d_2 extends JsonReader {
    private static final Reader UNREADABLE = new Reader() {
        @Override
        public int read(char[] buffer, int offset, int count) {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    private final JsonTreeReader tree;

    public d_2(JsonElement element) {
        // Leniency set on this reader does not reach tree, so NaN still fails in nextDouble().
        // Gson's map adapter promotes a name to a value only for a real JsonTreeReader, so on this
        // reader that step reads from UNREADABLE and throws AssertionError.
        super(UNREADABLE);
        this.tree = new JsonTreeReader(element);
    }

    @Override
    public void beginArray() throws IOException {
        tree.beginArray();
    }

    @Override
    public void endArray() throws IOException {
        tree.endArray();
    }

    @Override
    public void beginObject() throws IOException {
        tree.beginObject();
    }

    @Override
    public void endObject() throws IOException {
        tree.endObject();
    }

    @Override
    public boolean hasNext() throws IOException {
        return tree.hasNext();
    }

    @Override
    public JsonToken peek() throws IOException {
        return tree.peek();
    }

    @Override
    public String nextName() throws IOException {
        return tree.nextName();
    }

    @Override
    public String nextString() throws IOException {
        return tree.nextString();
    }

    @Override
    public boolean nextBoolean() throws IOException {
        return tree.nextBoolean();
    }

    @Override
    public void nextNull() throws IOException {
        tree.nextNull();
    }

    @Override
    public double nextDouble() throws IOException {
        return tree.nextDouble();
    }

    @Override
    public long nextLong() throws IOException {
        return tree.nextLong();
    }

    @Override
    public int nextInt() throws IOException {
        return tree.nextInt();
    }

    @Override
    public void close() throws IOException {
        tree.close();
    }

    @Override
    public void skipValue() throws IOException {
        tree.skipValue();
    }

    @Override
    public String getPath() {
        return tree.getPath();
    }

    @Override
    public String getPreviousPath() {
        return tree.getPreviousPath();
    }

    @Override
    public String toString() {
        return tree.toString();
    }
}
