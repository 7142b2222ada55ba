/*
 * Combines a source key and a signature into one cache key. Equality, hash and the disk digest all
 * use both parts, so two keys match only when both parts match.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    /**
     * The arguments come source key first, then signature, which is the reverse of the field
     * declaration order.
     */
    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        if (!this.sourceKey.equals(other.sourceKey) || !this.signature.equals(other.signature)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 makes order matter. Source hash 2 and signature hash 5 give 2*31+5 =
        // 67, while swapped they give 5*31+2 = 157.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataCacheKey{sourceKey=");
        sb.append(this.sourceKey);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source key is written before the signature. Changing this order changes every digest
        // this key produces.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }
}
