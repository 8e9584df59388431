/*
 * An opened stream of a StreamSource.
 */
package app.video.codec;

public class StreamHandle {
}
