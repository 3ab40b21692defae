/*
 * Raw pixel buffer with its dimensions and bit depth from a capture. isValid requires a non-empty
 * buffer and a positive size.
 */
package obtaza.main.plugs;

import java.nio.Buffer;

final class ImageData {
	public Buffer buffer;
	public int width;
	public int height;
	public int bitsPerPixel;
	public boolean isValid() {
		return (buffer != null && buffer.capacity() != 0 && buffer.limit() != 0)
				&& (width > 0 && height > 0);
	}
}
