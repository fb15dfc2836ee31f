/*
 * EventBus signal that showFullScreenVideo declined to load an ad.
 */
package music.learn.ythree.ad;

public class AdDialogCloseEvent {
}
