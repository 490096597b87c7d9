/*
 * An immutable version number whose major, minor and patch parts must each be in 0..255. The three
 * parts are packed into one versionCode, and ordering, equality and hashing all use it.
 */
package version;

import support.checks.Checks;

public final class Version implements Comparable<Version> {
    public final int versionCode;

    public final int major;
    public final int minor;
    public final int patch;
    @Override
    public int compareTo(Version other) {
        Checks.checkNotNullParameter(other, "other");
        // The codes lie in 0..16777215, so this subtraction cannot overflow.
        return this.versionCode - other.versionCode;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Version && this.versionCode == ((Version)other).versionCode;
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        int count = 0;
        // count becomes 1 only when all three parts are in range.
        if (major >=0 && major<=255 && minor >=0&&minor<=255&&patch >=0&&patch<=255) {
            count++;
        }
        if (count != 1) {
            throw new IllegalArgumentException("Version components are out of range: " + this.major + '.' + this.minor + '.' + this.patch);
        } else {
            // Worked example for 1.4.21: 65536 + 1024 + 21 = 66581.
            this.versionCode = (this.major << 16) + (this.minor << 8) + this.patch;
        }
    }
    @Override
    public String toString() {
        return this.major +"." + this.minor  +"."+ this.patch;
    }

    public static final Version CURRENT = new Version(1, 4, 21);




}
