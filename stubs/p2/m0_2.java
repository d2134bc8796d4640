// Stand-in for an AT Internet SmartTag rich-media session (a vendor SDK, obfuscated in the app as
// p2.*): o() = label, u = theme, r/s/q/t = play, resume, pause, stop hits.
package p2;

public class m0_2 {

    private final String kind;
    private final String label;

    m0_2(String kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    public String o() {
        return label;
    }

    public m0_2 u(String theme) {
        return this;
    }

    public void r() {
        w0_2.record(kind + " play " + label);
    }

    public void s() {
        w0_2.record(kind + " resume " + label);
    }

    public void q() {
        w0_2.record(kind + " pause " + label);
    }

    public void t() {
        w0_2.record(kind + " stop " + label);
    }
}
