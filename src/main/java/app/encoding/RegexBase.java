package app.encoding;

/**
 * Abstract subclass of StringsBase that declares no members of its own.
 */
public abstract class RegexBase extends StringsBase {
}
