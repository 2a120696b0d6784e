package eventloop;

import app.common.BodyWriter;

/**
 * Writes one parameter value of a request into a BodyWriter. CollectionBodyWriter hands each
 * element of an Iterable or array to another writer.
 */
public abstract class ParameterWriter {

    public abstract void write(BodyWriter builder, Object value);
}
