/*
 * Exposes a tracked item's category and state, which event logging prints.
 */
package daltalix;

interface Trackable {
	String getState();
	String getCategory();
}
