/*
 * Holds FragmentSettingTimeCastBinding's bind function as a value for viewBinding delegates.
 */
package app.openroom2

import app.binding.FragmentSettingTimeCastBinding

internal val SettingTimeCastBindFunction = FragmentSettingTimeCastBinding::bind
