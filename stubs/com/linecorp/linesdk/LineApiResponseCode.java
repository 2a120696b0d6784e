// Stand-in for com.linecorp.linesdk.LineApiResponseCode (the LINE SDK is not served by any
// registry): the outcome of a LINE call, in the SDK's order.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
