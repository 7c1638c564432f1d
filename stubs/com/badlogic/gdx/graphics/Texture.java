// Stand-in for libGDX (engine, not rebuilt here): a texture; only its size is kept, read from the PNG file's header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {
		Linear
	}

	private final int width, height;

	public Texture(FileHandle file, boolean useMipMaps) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			byte[] head = new byte[16];
			in.readFully(head);
			// Only PNG files load here; libGDX also reads JPEG and BMP.
			if ((head[0] & 0xff) != 0x89 || head[1] != 'P' || head[12] != 'I' || head[13] != 'H')
				throw new IOException("not a PNG file");
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file.path(), e);
		}
	}

	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}
}
