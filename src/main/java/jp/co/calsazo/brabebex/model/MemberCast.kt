/*
 * Ties a peer id and SkyWay MediaStream to a mutable user id, default 0.
 */
package jp.co.calsazo.brabebex.model

import io.skyway.Peer.Browser.MediaStream

class MemberCast(val peerId: String, val stream: MediaStream, var idUser: Int = 0)
