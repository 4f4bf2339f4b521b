/*
 * Gives empty bodies to the scroll callbacks of ViewPager.OnPageChangeListener, so subclasses need
 * only implement onPageSelected.
 */
package me.alnerix.intensify.image.preview;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
