package llib.frame.pager;

/**
 * viewpager监听者
 */
public interface PagerListener {
}
