package app.io;

import java.io.Closeable;

/** A chain of five stages, each a resource to release when the chain is torn down. */
public final class Pipeline {
    public Closeable stage1;
    public Closeable stage2;
    public Closeable stage3;
    public Closeable stage4;
    public Closeable stage5;
}
