package app.http;

import config.ConfigHolder;

import data.RequestQueue;

import dispatch.EventLoopScheduler;

import errors.FailureEvent;

import events.ResponseEvent;

import java.util.Map;

import net.PortProvider;

import telemetry.EventQueue;
import app.telemetry.UploadCallback;

import util.HashUtil;

/**
 * What getPort holds depends on the constructor and owner. Each method casts it to the type it
 * needs, so a mismatch throws ClassCastException.
 */
public final class CallbackAdapter implements UploadCallback, PortProvider {
    public final Object getPort;
    public int owner;

    public CallbackAdapter(Object obj, int i) {
        this.owner = i;
        this.getPort = obj;
    }

    public CallbackAdapter(ConfigHolder config) {
        // owner 1 marks the config-backed use that getDefaultPort relies on.
        this(config, 1);
    }

	@Override
	public final void onResponse(final String deviceId, final String requestId, final int statusCode, final Map headers, final byte[] body) {
		final EventQueue eventQueue = ((SubjectBaseFragment) getPort).eventQueue;
		final ResponseEvent event = new ResponseEvent(deviceId, requestId, statusCode, headers, body);
		((RequestQueue) eventQueue).dispatch(event);
	}

	@Override
	public final void onFailure(final String deviceId, final Throwable httpError) {
		// Failures go to the same queue as responses.
		final EventQueue eventQueue = ((SubjectBaseFragment) getPort).eventQueue;
		final FailureEvent event = new FailureEvent(deviceId, httpError);
		((RequestQueue) eventQueue).dispatch(event);
	}

	@Override
	public final String toString() {
		switch (this.owner) {
			// mode 2 wraps a plain string value
			case 2 -> {
				return "<" + (String) this.getPort + ">";
			}

			// Any other owner falls back to Object's identity string.
			default -> {
				return super.toString();
			}
		}
	}

    @Override
    public final int getDefaultPort() {
        ConfigHolder config = (ConfigHolder) this.getPort;
        // A result of 0 gives 443 and 1 gives 80. Any other value fails with an AssertionError
        // naming the protocol.
        switch (EventLoopScheduler.resolve(config.protocol)) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(HashUtil.describe(config.protocol).concat(" not handled"));
        }
    }
}
