package app.jalvomex;

/**
 * The study-session store a timer screen works with: CastPresenter, which starts, updates and ends
 * casts on the server.
 */
public interface RoomRepository {
}
