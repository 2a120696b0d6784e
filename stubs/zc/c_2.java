package zc;

/** Stands in for Kotlin's Sequence (kotlin.sequences.Sequence): it is one. */
public interface c_2 extends kotlin.sequences.Sequence<Object> {
}
