/*
 * Wraps a status string and the nested AdsCodes object, which Gson maps from the keys status and
 * response, and gives the pair value semantics.
 */
package ads.config;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AdsCodesResponse {
    @SerializedName("response")
    private AdsCodes codes;
    @SerializedName("status")
    private String status;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdsCodesResponse(status=");
        sb.append(this.status);
        sb.append(", codes=");
        sb.append(this.codes);
        sb.append(')');
        return sb.toString();
    }

    public final AdsCodes getCodes() {
        return this.codes;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsCodesResponse)) {
            return false;
        }
        AdsCodesResponse adsCodesResponse = (AdsCodesResponse) other;
        if (!Intrinsics.areEqual(this.status, adsCodesResponse.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.codes, adsCodesResponse.codes);
    }

    @Override
    public int hashCode() {
        // Adds the codes hash to 31 times the status hash, so it calls AdsCodes.hashCode and needs
        // codes and status non-null. Equal instances give equal hashes because equals compares the
        // same two fields.
        return this.codes.hashCode() + (this.status.hashCode() * 31);
    }
}
