/*
 * Pairs a SessionLock with an optional Subscriber as a value object; two instances are equal when
 * their mutexes are equal and h.a accepts their subscribers.
 */
package app.session;

import O6.h;

import app.sync.SessionLock;

import calendar.range.Subscriber;

public final class Dependency {

    public final SessionLock mutex;

    public Subscriber subscriber;

    public Dependency(SessionLock mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        if (!this.mutex.equals(other.mutex) || !h.a(this.subscriber, other.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The subscriber starts null, and a null subscriber adds 0, so the hash is then the mutex
        // hash times 31.
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber current = this.subscriber;
        return hashCode + (current == null ? 0 : current.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
