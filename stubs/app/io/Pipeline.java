package app.io;

/**
 * Stands in for a library-internal five-stage pipeline merged into app.common.AppHelper: each
 * stage is a resource that Releaser.release frees.
 */
public final class Pipeline {
    public Object stage1;
    public Object stage2;
    public Object stage3;
    public Object stage4;
    public Object stage5;
}
