// Stand-in for the Peach media properties (a vendor SDK, obfuscated in the app as s1.*): the
// fields app/tracking2/PeachTracker fills.
package s1;

public class h_2 {
    /** Length. */
    public Float d;
    /** Position. */
    public Float e;
    /** Whether it was playing before a seek. */
    public Boolean f;
    /** Id of the next media. */
    public String g;
    /** Volume. */
    public Float i;
    /** Video mode. */
    public String j;
    /** Audio mode. */
    public String k;
    /** Start mode. */
    public String l;

    @Override
    public String toString() {
        return "{length=" + d + ", position=" + e + ", wasPlaying=" + f + ", next=" + g + ", volume=" + i
                + ", video=" + j + ", audio=" + k + ", start=" + l + "}";
    }
}
