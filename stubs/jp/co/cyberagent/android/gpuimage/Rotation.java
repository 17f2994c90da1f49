// Stand-in for GPUImage's rotation enum (jp.co.cyberagent.android.gpuimage.Rotation), which no
// registry serves: the four rotations the texture tables name.
package jp.co.cyberagent.android.gpuimage;

public enum Rotation {
	NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
