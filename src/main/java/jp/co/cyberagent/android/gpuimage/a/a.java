package jp.co.cyberagent.android.gpuimage.a;

import jp.co.cyberagent.android.gpuimage.Rotation;

// Texture coordinates for each rotation, with optional flipping.
public final class a {

    public static final float a[] = {
		0.0f, 1.0f,
		1.0f, 1.0f,
		0.0f, 0.0f,
		1.0f, 0.0f,
	};

	public static final float b[] = {
		1.0f, 1.0f,
		1.0f, 0.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
	};

	public static final float c[] = {
		1.0f, 0.0f,
		0.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
	};

	public static final float d[] = {
		0.0f, 0.0f,
		0.0f, 1.0f,
		1.0f, 0.0f,
		1.0f, 1.0f,
	};

	// 0 becomes 1, anything else becomes 0
	private static float a(final float i) {
		// For coordinates of 0 or 1 this equals 1 - v.
		if (i == 0.0f) {
			return 1.0f;
		}
		return 0.0f;
	}

	public static float[] a(final Rotation rotation,
			final boolean flipHorizontal, final boolean flipVertical) {
		float[] rotatedTex;
		switch (rotation) {
		// Unknown rotations fall back to the NORMAL table. Unflipped results are the shared static
		// arrays, so callers must not modify them.
		default:
		case NORMAL:
			rotatedTex = a;
			break;
		case ROTATION_90:
			rotatedTex = b;
			break;
		case ROTATION_180:
			rotatedTex = c;
			break;
		case ROTATION_270:
			rotatedTex = d;
			break;
		}
		// A horizontal flip inverts the even (x) entries, so table a becomes {1,1, 0,1, 1,0, 0,0}.
		if (flipHorizontal) {
			rotatedTex = new float[] { a(rotatedTex[0]), rotatedTex[1],
					a(rotatedTex[2]), rotatedTex[3], a(rotatedTex[4]),
					rotatedTex[5], a(rotatedTex[6]), rotatedTex[7], };
		}
		if (flipVertical) {
			rotatedTex = new float[] { rotatedTex[0], a(rotatedTex[1]),
					rotatedTex[2], a(rotatedTex[3]), rotatedTex[4],
					a(rotatedTex[5]), rotatedTex[6], a(rotatedTex[7]), };
		}
		return rotatedTex;
	}

}
