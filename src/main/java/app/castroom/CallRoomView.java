package app.castroom;

/**
 * The study-call room screen as seen from its clock pages (waiting and casting clocks); they hand
 * state changes and subject choices to it (CallRoomFragment).
 */
public interface CallRoomView {
}
