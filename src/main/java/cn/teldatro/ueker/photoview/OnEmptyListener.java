package cn.teldatro.ueker.photoview;

/**
 * Told nothing: the view only keeps it.
 */
public interface OnEmptyListener {
}
