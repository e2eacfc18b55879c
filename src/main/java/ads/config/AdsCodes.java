/*
 * Holds the five ad unit identifiers of an ads configuration as a Gson-mapped value object. It has
 * getters only and no constructor that takes values, so Gson sets the fields by reflection during
 * deserialization. Value semantics come from equals, hashCode and toString, which compare, hash
 * and print all five fields.
 */
package ads.config;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Ad unit IDs read from JSON. The field names differ from the JSON keys given in SerializedName.
 */
public final class AdsCodes {
    /**
     * Renaming a field leaves the JSON mapping as it is, but changing a SerializedName value
     * changes which key is read.
     */
    @SerializedName("banner")
    private String bannerId;
    @SerializedName("interstitial")
    private String interstitialId;
    @SerializedName("native")
    private String nativeId;
    @SerializedName("pub")
    private String pub;
    @SerializedName("reward")
    private String rewardId;
    @Override
    public String toString() {
        // Fields print in the order banner, interstitial, native, reward, pub, which is not the
        // order they are declared in.
        StringBuilder sb = new StringBuilder("AdsCodes(bannerId=");
        sb.append(this.bannerId);
        sb.append(", interstitialId=");
        sb.append(this.interstitialId);
        sb.append(", nativeId=");
        sb.append(this.nativeId);
        sb.append(", rewardId=");
        sb.append(this.rewardId);
        sb.append(", pub=");
        sb.append(this.pub);
        sb.append(')');
        return sb.toString();
    }

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }

    public final String getNativeId() {
        return this.nativeId;
    }

    public final String getPub() {
        return this.pub;
    }

    public final String getRewardId() {
        return this.rewardId;
    }

    /**
     * Two instances are equal only when all five fields match under Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsCodes)) {
            return false;
        }
        AdsCodes adsCodes = (AdsCodes) other;
        if (!Intrinsics.areEqual(this.bannerId, adsCodes.bannerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interstitialId, adsCodes.interstitialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeId, adsCodes.nativeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardId, adsCodes.rewardId)) {
            return false;
        }
        return Intrinsics.areEqual(this.pub, adsCodes.pub);
    }

    @Override
    public int hashCode() {
        // Folds bannerId, interstitialId, nativeId and rewardId through HashUtils.combine with
        // multiplier 31, then adds pub's hash. pub and bannerId are dereferenced directly, so both
        // must be non-null here; the other three are passed to combine as they are.
        return this.pub.hashCode() + HashUtils.combine(this.rewardId, HashUtils.combine(this.nativeId, HashUtils.combine(this.interstitialId, this.bannerId.hashCode() * 31, 31), 31), 31);
    }
}
