/*
 * Final ResponseMapper subclass that adds no members of its own.
 */
package app.config2;

import app.mapping.ResponseMapper;

public final class EmptyConfig extends ResponseMapper {
}
