package castroom

/**
 * The call room screen as the clocks shown inside it hold it (BaseClockFragment.callRoomFragment);
 * they act on it as the CallRoomFragment that implements it.
 */
interface CallRoomView
