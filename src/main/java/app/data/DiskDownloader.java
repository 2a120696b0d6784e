/*
 * Mode-switched helper whose fields take a different meaning for each role chosen by the
 * constructor. One role tracks requests in a weak set and a pending list that can be paused,
 * resumed or pruned. Another guards a lazily created waiter queue with a lock so that only one
 * drain runs at a time. A third sizes and builds a disk-cache client, a fourth runs a start-up
 * Runnable once and then polls streams, and a fifth forwards a list result to a target and then
 * cancels its scheduled timeout.
 */
package app.data;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import o7.q5_2;

public class DiskDownloader implements z.d_2, q5_2 {
	
	/**
	 * Set by every constructor except the int one: 0 result forwarder, 3 disk-cache client, 4
	 * stream source, 5 plain holder; toString reports request counts only for 1.
	 */
	public int mode;
	/**
	 * Per mode: the pause flag for request tracking, the run-once flag in mode 4, the
	 * drain-in-progress flag in mode 2, and the strip-nulls flag in mode 0.
	 */
	public boolean paused;
	/**
	 * Holds the request set, lock object, client, start-up Runnable or result target, depending on
	 * the constructor.
	 */
	public final Object requests;
	/**
	 * Holds the pending list, waiter deque or Future, builder, or scheduled timeout; left null in
	 * mode 2 until enqueue or setFuture sets it.
	 */
	public Object queue;
	
	public DiskDownloader(int mode) {
		this.mode = mode;
		/* Mode 2 only needs a lock object; the others track requests. */
		if (mode != 2) {
			this.requests = Collections.newSetFromMap(new WeakHashMap<>());
			this.queue = new ArrayList<>();
			return;
		}
		this.requests = new Object();
	}
	
	public DiskDownloader(Context ctx) {
		// Chains through the File and size constructors, so paused ends false even though the
		// client constructor sets it true.
		this ( cacheDir(ctx) );
        this.mode = 3;
	}

	public DiskDownloader(File cacheDir) {
		this ( cacheDir, cacheSize(cacheDir) );
	}
	
	private static File cacheDir(Context ctx) {
		/* Directory for the disk cache */
		File directory = new File(ctx . getApplicationContext() . getCacheDir(), "picasso-cache");
		
		/* Create the directory if required */
		if (! directory.exists() )
			directory . mkdirs();
		
		return directory;
	}
	
	/**
	 * The size is 2% of the volume, clamped to 5–50 MB: a 100 MB volume gives 2,097,152 bytes,
	 * raised to 5,242,880; a 16 GB volume gives about 343 MB, cut to 52,428,800.
	 */
	private static long cacheSize(File cacheDir) {
		// Stays at the minimum if StatFs rejects the path with IllegalArgumentException.
		long size = MIN_DISK_CACHE_SIZE;

		try {
			StatFs statFs = new StatFs( cacheDir.getAbsolutePath() );
			
			long sizeLong = statFs . getBlockCountLong()
				* statFs . getBlockSizeLong()
				/ 50L;
			
			size = sizeLong;
		}
		catch (IllegalArgumentException ignored) {}

		/* Bound cache size between 5 - 50 MB. */
		return Math . max(Math . min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
	}
	// constructor
	public DiskDownloader(File directory, long maxSize) {
		this ( createClient(directory, maxSize) );
		this.mode = 3;
		this.paused = false;
	}
	
	public DiskDownloader(dd.k0_2 client) {
		this.requests = client ;
		this.queue = client.m0;
        this.mode = 3;
        this.paused = true ;
	}

    public DiskDownloader(androidx.appcompat.app.e_2 builder, Runnable orientation) {
        this.mode = 4;
        this.queue = builder;
        this.paused = false;
        this.requests = orientation;
    }
    
    public DiskDownloader(androidx.appcompat.app.e_2 builder, Runnable orientation, int variant) {
        this(builder, orientation);
    }
	
    public DiskDownloader(Object client) {
        this.requests = client;
        this.mode = 5;
    }
    
    public DiskDownloader(boolean state, f0.i_2 fragment, ScheduledFuture handler) {
		this.paused = state;
		this.requests = fragment;
		this.queue = handler;
        this.mode = 0;
	}
	
	@Override
	public final InputStream next() {
		// The first call runs the Runnable and sets the flag, so later calls only poll.
		if ( ! this.paused) {
			((Runnable) this.requests) . run();
			this.paused = true;
		}
		return (InputStream) ((o7.i_2) ((androidx.appcompat.app.e_2) this.queue). c) . c . poll ();
	}
	
	public final boolean removeRequest(a3.c_2 request) {
		if (null == request)
			return true;
		
		// Both removals run before the results are combined, so a request held in both collections
		// leaves both; clear is called only if at least one removal happened.
		boolean isDelayed = ((Set) this.requests). remove (request) ;
		boolean isRunning = ((List) this.queue). remove (request);

		boolean canRemove = isDelayed || isRunning;
		if (canRemove)
			request.clear();
		return canRemove;
	}
	
	@Override
	public String toString() {
	    switch (this.mode) {
            case 1:
                return super.toString() + "{" 
                    + "numRequests=" + ((Set) this.requests).size()
                    + ", isPaused=" + this.paused
                    + '}' ;
            default: return super.toString();
        }
	}
	
	public final void cancelAll() {
		List requests = (List) e3.l_2.d((Set) this.requests);

		for (Object item : requests) {
			a3.c_2 request = (a3.c_2) item;

			// Requests reporting i() or c() are skipped. Each remaining one is cleared, then
			// parked in the pending list while paused, or has f() called otherwise.
			if (request . i())
				continue;
			if (request . c())
				continue;

			request . clear();

			if (paused) {
				((List) this.queue). add(request);
			}
			else
				request . f();
		}
	}

	public final void resumeAll() {
		// The flag is cleared before the loop. The pending list is emptied afterwards whatever the
		// loop did.
		this.paused = false;
		List requests = (List) e3.l_2.d((Set) this.requests);
		for (Object item : requests) {
			a3.c_2 request = (a3.c_2) item;
			if (request.i())
				continue;

			if (request.isRunning())
                continue;

			request . f();
		}
		((List) this.queue). clear();
	}

	public final void setFuture(Future future) {
		synchronized (this.requests) {
			if (! this.paused)
				this.queue = future;
		}
	}

	public final void enqueue(a5.f_2 waiter) {
		synchronized (this.requests) {
			if ( null == this.queue )
				this.queue = new ArrayDeque();
				
			((Queue) this.queue). add(waiter);
		}
	}

	public final void drain(androidx.emoji2.text.r_2 sink) {
		synchronized (this.requests) {
			// Returns early when nothing has been enqueued or another drain is already running.
			if ( null == this.queue || this.paused )
				return;
			this.paused = true;
		}
			
		for (;;) {
			a5.g_2 item;
			
			synchronized (this.requests) {
				// Items are taken under the lock but run outside it, so waiters can be enqueued
				// during callbacks. The flag resets in the same locked step that sees an empty
				// queue, so a waiter added after that point finds no drain running and can start a
				// new one.
				item = (a5.g_2) ((Queue) this.queue). poll();
				if (null == item) {
					paused = false;
					return;
				}
			}

			((a5.f_2) item) . a (sink);
		}
	}
	
	@Override
	public final void onSuccess(Object payload) {
		List responses = (List) payload ;
		List list = new ArrayList(responses);
		
		// When set, nulls are stripped from the copy, e.g. [a, null, b] becomes [a, b]. The
		// caller's list is never modified.
		if (this.paused)
			list . removeAll ( Collections.singleton (null) );
		
		((f0.i_2) this.requests). a (list);
		((ScheduledFuture) this.queue). cancel (true);
	}
	
	@Override
	public final void y(Throwable ignore) {
		// On failure the target gets an immutable empty list, and the timeout is then cancelled
		// exactly as on success.
		List emptyTraces = Collections.emptyList ();
		List eventContent = Collections.unmodifiableList (emptyTraces);

		((f0.i_2) this.requests). a (eventContent);
		((ScheduledFuture) this.queue). cancel (true);
	}

	private static dd.k0_2 createClient(File fileCacheDir, long diskCacheSize) {
		dd.j0_2 clientBuilder = new dd.j0_2();
		
		dd.i_2 diskCache = new dd.i_2(fileCacheDir, diskCacheSize);
		
		// The builder's k field receives the disk cache built from the given directory and byte
		// limit.
		clientBuilder.k = diskCache;

		return new dd.k0_2(clientBuilder);
	}

	/**
	 * Lower clamp for cacheSize, 5,242,880 bytes, and its fallback value.
	 */
	private static final long MIN_DISK_CACHE_SIZE = 5 // MB
		* 1024 // kB
		* 1024; // bytes

	/**
	 * Upper clamp for cacheSize, 52,428,800 bytes.
	 */
	private static final long MAX_DISK_CACHE_SIZE = 50 // MB
		* 1024 // kB
		* 1024; // bytes
}
