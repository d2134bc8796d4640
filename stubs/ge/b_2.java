// Stand-in for the event types of the IVW/INFOnline measurement SDK (a vendor SDK, obfuscated in
// the app as ge.*).
package ge;

public enum b_2 {
    ViewAppeared
}
