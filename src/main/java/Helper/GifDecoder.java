/*
 * Turns a GIF byte stream into an Animation of texture regions. The whole stream is read into
 * memory, and pos is the one read cursor that u8, u16, colorTable and subBlocks all advance, so
 * every read has to happen in file order. decode walks the blocks and keeps the latest graphic
 * control values for the next image. It expands that image's LZW data into colour indices, paints
 * them onto a canvas kept across images, and snapshots the canvas as a new texture. Later images
 * draw over earlier ones unless disposal clears or restores their area.
 */
package Helper;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a GIF into an animation: every image is drawn onto one canvas of the GIF's size, as its
 * transparency and disposal say, and each state of the canvas becomes a frame. The frame duration
 * is the first image's delay.
 */
public class GifDecoder {

    private final byte[] data;
    /**
     * Index of the next byte to read; decode starts it at 6, just past the signature and version.
     */
    private int pos;

    private GifDecoder(byte[] data) {
        this.data = data;
    }

    public static Animation<TextureRegion> loadGIFAnimation(Animation.PlayMode playMode, InputStream is) {
        try {
            // The stream is closed in every case, whether reading succeeds or fails, and read
            // errors come out as a GdxRuntimeException.
            return new GifDecoder(StreamUtils.copyStreamToByteArray(is)).decode(playMode);
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't read GIF", e);
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    private int u8() {
        return data[pos++] & 0xff;
    }

    private int u16() {
        // Java evaluates the left u8 first, so the first byte is the low one: bytes 0x40, 0x01
        // give 0x140 = 320.
        return u8() | u8() << 8;
    }

    /** Colours as RGBA8888, all opaque. */
    private int[] colorTable(int flags) {
        // The low three flag bits n give 2^(n+1) entries: n = 2 gives 8 colours, read as 24 bytes
        // of red, green and blue.
        int[] colors = new int[2 << (flags & 7)];
        // Red, green and blue go into the top three bytes and alpha 0xff into the lowest, matching
        // Pixmap's RGBA8888 layout.
        for (int i = 0; i < colors.length; i++) colors[i] = u8() << 24 | u8() << 16 | u8() << 8 | 0xff;
        return colors;
    }

    /** Joins the data sub-blocks that follow, up to the empty one. */
    private byte[] subBlocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each sub-block begins with its length byte. The zero length that ends the chain is
        // consumed too, which leaves pos on the next block.
        for (int size = u8(); size > 0; size = u8()) {
            out.write(data, pos, size);
            pos += size;
        }
        return out.toByteArray();
    }

    private Animation<TextureRegion> decode(Animation.PlayMode playMode) {
        // Thirteen bytes are the 6-byte header plus the 7-byte screen descriptor; only the three
        // signature letters are checked.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F')
            throw new GdxRuntimeException("Not a GIF");
        pos = 6;
        int width = u16(), height = u16(), flags = u8();
        pos += 2; // background colour and aspect ratio
        int[] global = (flags & 0x80) != 0 ? colorTable(flags) : null;

        // Java zero-fills the array, and 0 in RGBA8888 is fully transparent, so the canvas starts
        // empty.
        int[] canvas = new int[width * height];
        Array<TextureRegion> frames = new Array<TextureRegion>(TextureRegion.class);
        // -1 means no image has been seen yet, so only the first image sets the duration.
        float duration = -1;
        // transparent = -1 never equals an index from 0 to 255, so with no control block no pixel
        // is skipped.
        int disposal = 0, delay = 0, transparent = -1;

        while (pos < data.length) {
            int block = u8();
            if (block == 0x21) {
                // Graphic control extension: disposal, delay and transparent index of the next image.
                if (u8() == 0xf9 && u8() == 4) {
                    int control = u8();
                    disposal = control >> 2 & 7;
                    delay = u16();
                    int index = u8();
                    // Bit 0 of the packed byte says whether the index byte names a transparent
                    // colour.
                    transparent = (control & 1) != 0 ? index : -1;
                }
                subBlocks();
            } else if (block == 0x2c) {
                int left = u16(), top = u16(), w = u16(), h = u16(), imageFlags = u8();
                int[] colors = (imageFlags & 0x80) != 0 ? colorTable(imageFlags) : global;
                int minCodeSize = u8();
                byte[] pixels = lzw(minCodeSize, subBlocks(), w * h);
                // The copy is taken before drawing because disposal 3 must bring back the canvas
                // as it was before this image.
                int[] previous = disposal == 3 ? canvas.clone() : null;

                for (int row = 0; row < h; row++) {
                    int y = top + ((imageFlags & 0x40) != 0 ? interlacedRow(row, h) : row);
                    for (int col = 0; col < w; col++) {
                        int x = left + col, index = pixels[row * w + col] & 0xff;
                        // Transparent pixels leave the canvas untouched, and pixels beyond the
                        // logical screen are dropped.
                        if (index != transparent && x < width && y < height) canvas[y * width + x] = colors[index];
                    }
                }
                // The snapshot is taken before disposal, so the frame shows the image and disposal
                // only affects what the next image draws on.
                frames.add(toRegion(canvas, width, height));
                // The delay is in hundredths: 10 becomes 0.1 s. Later delays are ignored because
                // the Animation takes one duration for all frames.
                if (duration < 0) duration = delay / 100f;

                if (disposal == 2) {
                    for (int y = top; y < Math.min(top + h, height); y++)
                        for (int x = left; x < Math.min(left + w, width); x++) canvas[y * width + x] = 0;
                } else if (disposal == 3) {
                    canvas = previous;
                }
                // The reset makes graphic control values apply to the single image that follows
                // them.
                disposal = 0;
                delay = 0;
                transparent = -1;
            } else {
                // Any other byte, including the trailer, ends decoding.
                break; // trailer
            }
        }
        // With no image, frames is empty and the duration stays -1.
        return new Animation<TextureRegion>(duration, frames, playMode);
    }

    /** Interlaced images store every 8th row from 0, every 8th from 4, every 4th from 2, then every 2nd from 1. */
    private static int interlacedRow(int row, int height) {
        int[] start = {0, 4, 2, 1}, step = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            // This is the ceiling of (height - start) / step. For height 10 the passes hold 2, 1,
            // 2 and 5 rows, so stored row 3 lands in pass 2 and maps to image row 2.
            int rows = (height - start[pass] + step[pass] - 1) / step[pass];
            if (row < rows) return start[pass] + row * step[pass];
            row -= rows;
        }
        return row;
    }

    /** Variable-length LZW, codes packed from the low bit up, as GIF stores them. */
    private static byte[] lzw(int minCodeSize, byte[] in, int count) {
        byte[] out = new byte[count];
        // 4096 entries is the 12-bit code limit. Each code's string is its prefix code's string
        // plus one suffix byte, and first and length are cached for that string.
        int[] prefix = new int[4096], length = new int[4096];
        byte[] suffix = new byte[4096], first = new byte[4096];
        int clear = 1 << minCodeSize, end = clear + 1;
        for (int i = 0; i < clear; i++) {
            suffix[i] = first[i] = (byte) i;
            length[i] = 1;
        }
        // For example, minCodeSize 2 gives clear 4, end 5, the first new code 6 and 3-bit codes.
        int size = minCodeSize + 1, next = end + 1, old = -1, n = 0, bits = 0, bitCount = 0, i = 0;
        while (n < count) {
            while (bitCount < size) {
                // When the input runs out, the pixels not yet written stay index 0.
                if (i == in.length) return out;
                // Bytes are added above the bits already held, so codes are read from the low bit
                // up.
                bits |= (in[i++] & 0xff) << bitCount;
                bitCount += 8;
            }
            int code = bits & (1 << size) - 1;
            bits >>>= size;
            bitCount -= size;
            if (code == clear) {
                size = minCodeSize + 1;
                next = end + 1;
                old = -1;
                continue;
            }
            if (code == end) break;
            // The first code after a clear adds no entry. Once the table holds 4096 entries, no
            // more are added and the width stays at 12.
            if (old != -1 && next < 4096) {
                // The new entry is the previous string and the first byte of this one; a code not
                // yet known is exactly that entry.
                prefix[next] = old;
                suffix[next] = first[code < next ? code : old];
                first[next] = first[old];
                length[next] = length[old] + 1;
                // The width grows once next reaches 2^size: with 3-bit codes, adding entry 7 makes
                // next 8, and codes become 4 bits wide.
                if (++next == 1 << size && size < 12) size++;
            }
            // The prefix chain is walked from the string's last byte back to its first, filling
            // out from n + length - 1 down to n. Bytes beyond count are dropped.
            for (int j = length[code] - 1, k = code; j >= 0; j--, k = prefix[k])
                if (n + j < count) out[n + j] = suffix[k];
            n += length[code];
            old = code;
        }
        return out;
    }

    private static TextureRegion toRegion(int[] canvas, int width, int height) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        // Without blending, alpha is written exactly as given rather than mixed with the pixmap's
        // contents.
        pixmap.setBlending(Pixmap.Blending.None);
        for (int i = 0; i < canvas.length; i++) pixmap.drawPixel(i % width, i / width, canvas[i]);
        // Every frame gets its own texture, which this method never disposes; the pixmap is freed
        // once the texture has been built from it.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return new TextureRegion(texture);
    }
}
