/*
 * Abstract class with no members of its own beyond its superclass.
 */
package app.encoding;

public abstract class RegexAdapter extends x.a_2 {
}
