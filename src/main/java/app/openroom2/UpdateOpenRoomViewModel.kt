package app.openroom2

import androidx.lifecycle.ViewModel

/** The view model of the room rename screen, kept by UpdateOpenRoomFragment across configuration changes. */
class UpdateOpenRoomViewModel : ViewModel()
