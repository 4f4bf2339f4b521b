/*
 * Shrinks and fades ViewPager pages by their offset from the centre, so the current page is full
 * size and opaque while its neighbours are smaller and dimmed.
 */
package com.dorriza.app.ui.cell.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BannerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one width away get the minimum scale; alpha is not touched here and
        // keeps its last value.
        if (position < -1 || position > 1) {//出去后
            view.setScaleX(0.95F);
            view.setScaleY(0.9F);

        } else if (position <= 0) {
            // Alpha rises linearly from 0.5 at -1 to 1 at 0, e.g. -0.5 gives 0.75.
            view.setAlpha(0.5F + 0.5F * (position + 1));

            // 1-|position| is floored at 0.9 tall and 0.95 wide, so at -0.5 both floors apply and
            // only offsets under 0.1 scale above them.
            float scale = Math.max(0.9F, 1 - Math.abs(position));
            view.setScaleX(Math.max(0.95F, 1 - Math.abs(position)));
            view.setScaleY(scale);
        } else {
            // Mirror of the left side: 0.5 gives alpha 0.75.
            view.setAlpha(0.5F + 0.5F * (1 - position));
            float scale = Math.max(0.9F, 1 - Math.abs(position));

            view.setScaleX(Math.max(0.95F, 1 - Math.abs(position)));
            view.setScaleY(scale);

        }
    }

}
