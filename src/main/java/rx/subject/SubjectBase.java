/*
 * Combines the ApiCall source base with the Observer2 interface, so a subject can both be
 * subscribed to and receive events.
 */
package rx.subject;

import reactive.ApiCall;
import reactive.Observer2;

public abstract class SubjectBase extends ApiCall implements Observer2 {
}
