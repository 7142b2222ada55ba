/*
 * Glide resources are taken out of and put back into a thread-safe pool of 20 wrappers. obtain
 * fills a pooled wrapper and marks it locked, and the holder calls unlock once when done. A
 * recycle that arrives while locked only sets isRecycled, and unlock then performs it. Once the
 * wrapper is unlocked, recycle frees the inner resource and returns the wrapper to the pool.
 */
package app.cache;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Wraps a resource so that it is only recycled once it has been unlocked; instances are pooled.
 */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<LockedResource<?>> POOL =
            FactoryPools.threadSafe(20,
                    new FactoryPools.Factory<LockedResource<?>>() {
                        @Override
                        public LockedResource<?> create() {
                            return new LockedResource<>();
                        }
                    });
    public final StateVerifier stateVerifier;
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    public LockedResource() { stateVerifier = StateVerifier.newInstance(); }

    /** Takes a pooled wrapper and locks it around the resource. */
    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> result = (LockedResource<Z>) POOL.acquire();
        result.resource = resource;
        result.isLocked = true;
        // isRecycled must be reset here, because a pooled wrapper can still carry true from its
        // previous use.
        result.isRecycled = false;
        return result;
    }

    /**
     * Call this once per obtain. A second call finds isLocked false and throws
     * IllegalStateException.
     */
    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            // A recycle requested while locked is carried out now.
            if (this.isRecycled) {
                recycle();
                return;
            }
            return;
        }
        throw new IllegalStateException("Already unlocked");
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        // The request is recorded even while locked, so that unlock can act on it. While locked,
        // nothing is freed.
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            // Clearing the reference before release stops a pooled wrapper from keeping the freed
            // resource reachable.
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
