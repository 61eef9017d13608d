/*
 * Immutable value holder for five optional session settings, each boxed so that an unset setting
 * (null) differs from zero or false. equals, hashCode and toString each cover all five fields, so
 * two instances with the same values compare equal and hash alike.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {

    /**
     * Each field is null when that setting has no value.
     */
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(
            final Boolean sessionEnabled,
            final Double sessionSamplingRate,
            final Integer sessionRestartTimeout,
            final Integer cacheDuration,
            final Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs that = (SessionConfigs) other;
        // areEqual treats two nulls as equal, so two instances whose fields are all null are
        // equal.
        return Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled)
            && Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate)
            && Intrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout)
            && Intrinsics.areEqual(this.cacheDuration, that.cacheDuration)
            && Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        // Fields are folded in order with a factor of 31, and null adds 0. For example, with only
        // cacheDuration = 5 set, the result is (0 + 5) * 31 + 0 = 155.
        int hashCode = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        Double sessionSamplingRate = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        int hashCode4 = (hashCode3 + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        // The last field is added without the factor 31, so an instance with only cacheUpdatedTime
        // set hashes to that Long's own hash code.
        return hashCode4 + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", so the output shows which settings are unset.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled
            + ", sessionSamplingRate=" + this.sessionSamplingRate
            + ", sessionRestartTimeout=" + this.sessionRestartTimeout
            + ", cacheDuration=" + this.cacheDuration
            + ", cacheUpdatedTime=" + this.cacheUpdatedTime
            + ")";
    }
}
