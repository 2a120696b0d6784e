package app.text;

/**
 * Finds the direction of a text from its first strong character: 0 right-to-left, 1
 * left-to-right, 2 none found in the first count characters.
 */
public interface TextDirectionStrategy {
    int getTextDirection(CharSequence text, int count);
}
