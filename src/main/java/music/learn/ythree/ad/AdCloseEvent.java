/*
 * EventBus signal that a prompted ad flow ended, failed or was skipped.
 */
package music.learn.ythree.ad;

public class AdCloseEvent {
}
