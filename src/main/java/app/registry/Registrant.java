package app.registry;

/**
 * Something that can be registered with an observer callback to hear about its events.
 */
public interface Registrant {
}
