/*
 * Exposes five layout ids as plain int constants, each equal to its R.id entry.
 */
package music.learn.ythree;

/**
 * The view ids that TestFragment looks up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int btnPickMedia = R.id.btnPickMedia;
    public static final int btnPickImage = R.id.btnPickImage;
    public static final int btnPickVideo = R.id.btnPickVideo;
    public static final int btnPickAudio = R.id.btnPickAudio;
}
