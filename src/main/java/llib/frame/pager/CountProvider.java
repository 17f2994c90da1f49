/*
 * Declares getCount, a page-count source for a view pager.
 */
package llib.frame.pager;

/**
 * viewpager的count提供者
 */
public interface CountProvider {
    public int getCount();
}
