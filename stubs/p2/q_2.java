// Stand-in for an AT Internet SmartTag internal-search hit (a vendor SDK, obfuscated in the app as
// p2.*): d = keyword, result count and clicked position, f() = send.
package p2;

public class q_2 {

    private final String label;
    private String keyword;
    private int resultCount;
    private int resultIndex;

    q_2(String label) {
        this.label = label;
    }

    public q_2 d(String keyword, int resultCount, int resultIndex) {
        this.keyword = keyword;
        this.resultCount = resultCount;
        this.resultIndex = resultIndex;
        return this;
    }

    public void f() {
        w0_2.record("search " + label + " " + keyword + " " + resultCount + " " + resultIndex);
    }
}
