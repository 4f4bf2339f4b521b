/*
 * Draws an endlessly scrolling two-column wall of pictures. When the view gets its size,
 * loadPictures fills drawables with one slot per asset picture, or with random colours in the
 * layout editor, and tileOrder gets ten rows of index pairs into those slots. Attaching starts a
 * ten-second linear animator whose progress shifts every row upward; each time the animator ends,
 * rotateOrder reorders the rows and the animator restarts. drawTiles reads tileSize, rowCount,
 * tileOrder, drawables and progress on every draw, and skips slots that Glide has not filled yet.
 */
package com.talberia.user.user.componments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LoginGalley extends View {

    public Paint paint = new Paint();

    /**
     * Fraction of the current scroll cycle, from 0 to 1. The animator's update listener writes it
     * and drawTiles reads it.
     */
    public float progress;

    public ValueAnimator animator;

    /**
     * Width of one column, which is half the view width. Pictures are requested at this width and
     * tileSize + 60 tall.
     */
    public int tileSize;

    /**
     * Holds one int[2] per row: the drawables indices for the left and right column. rotateOrder
     * moves these rows between cycles.
     */
    public List<int[]> tileOrder = new LinkedList<>();
    /**
     * Indexed by picture position. A slot stays null until Glide delivers its picture, so
     * drawTiles must skip nulls.
     */
    public List<Drawable> drawables;
    public int rowCount;

    public LoginGalley(Context context) {
        this(context,null,0);
    }

    public LoginGalley(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LoginGalley(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setTextSize(124);
        paint.setAntiAlias(true);

        drawables = new ArrayList<>();
        new ArrayList<>();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new animator is built on each attach because detaching strips its listeners and
        // cancels it. onDetachedFromWindow therefore relies on an earlier attach having set this
        // field.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(10000);
        // Each frame stores the linear 0-to-1 value and schedules a redraw. postInvalidate also
        // works when called off the UI thread.
        animator.addUpdateListener((valueAnimator) -> {
            progress = (float) valueAnimator.getAnimatedValue();
            postInvalidate();
        });
        animator.setInterpolator(new LinearInterpolator());
        // The end listener restarts the same animator after moving the top row, which gives an
        // endless loop without a repeat count. Cancelling also fires onAnimationEnd, so a detach
        // removes this listener before it cancels the animator.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotateOrder();
                animator.start();
            }
        });
        animator.start();
        animator.setRepeatCount(0);

        postInvalidate();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTiles(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses these 100 pixels only when a spec is UNSPECIFIED. For AT_MOST or
        // EXACTLY it takes the size from the spec.
        int width = 100;
        int height = 100;
        setMeasuredDimension(getDefaultSize(width, widthMeasureSpec), getDefaultSize(height, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {

        // The tile layout depends on the width, so every size change reloads the pictures and
        // rebuilds the rows.
        tileSize = w / 2;
        rowCount = 10;

        int imageCount = loadPictures(tileSize);

        tileOrder.clear();
        // i counts picture slots across the rows and wraps at imageCount. With 19 pictures, row 0
        // gets {0,1}, row 8 gets {16,17} and row 9 gets {18,0}.
        for (int i = 0, j = 0; j < rowCount; j += 1) {
            tileOrder.add(new int[] { (i++) % imageCount, (i++) % imageCount });
        }
    }

    public final void drawTiles(Canvas canvas){
        // Rows are 60 pixels taller than the column width, which matches the size reported to
        // Glide in getSize.
        final int height = tileSize + 60;
        // the tiles scroll up by one row height per animation cycle
        int offsetTop = (int) (-progress * height);
        // Row i spans i*height to (i+1)*height, shifted by offsetTop. For example, width 1080
        // gives tileSize 540 and height 600, so at progress 0.5 row 0 runs from -300 to 300 and
        // row 1 from 300 to 900.
        for(int i = 0; i < rowCount; i++){
            for(int j = 0; j < 2; j ++){
                Drawable drawable = drawables.get(tileOrder.get(i)[j]);
                if(drawable != null){
                    drawable.setBounds(j * tileSize, i * height + offsetTop, (j + 1) * tileSize, (i + 1) * height + offsetTop);
                    drawable.draw(canvas);
                }
            }
        }
    }

    public final int loadPictures(int dim){
        // The layout editor cannot run Glide, so it gets coloured placeholders instead.
        if (isInEditMode()) {
            return fillRandomColors();
        }
        String[] imageUrls = new String[19];

        for (int i = 0 ; i < 19 ; i++) {
            // File names run from ic_login_pic_1.png to ic_login_pic_19.png under the login_pic
            // assets folder.
            imageUrls[i] = String.format("ic_login_pic_%d.png",(i + 1));
        }

        drawables.clear();
        for (int i = 0, size = imageUrls.length; i < size; i++) {
            final String url = imageUrls[i];
            // Each slot is reserved with null before its request. The callback can then set the
            // slot by position, which keeps the order of the asset names whatever order the loads
            // finish in.
            drawables.add(null);
            final String path = "file:///android_asset/login_pic/" + url;
            try {
                final int position = i;
                RequestBuilder

                        builder =  Glide.with(LoginGalley.this)
                        .load(path)
                        .centerCrop();

                builder.into(new BaseTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        drawables.set(position, resource);
                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // The target asks Glide for a dim by dim + 60 box, the same box drawTiles
                        // gives each tile.
                        cb.onSizeReady(dim, dim + 60);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {
                        cb.onSizeReady(dim,dim + 60);
                    }
                });
            } catch (final Exception e) {

            }
        }
        // Returns 19 even if some loads never finish; those slots stay null and are not drawn.
        return imageUrls.length;
    }

    /**
     * Fills 32 colour tiles. Each channel is truncated from Math.random()*255, so it lies in the
     * range 0 to 254.
     */
    public final int fillRandomColors() {
        drawables.clear();
        final int count = 32;
        for (int i = 0; i < count; i++) {
            drawables.add(new ColorDrawable(Color.rgb((int) (Math.random() * 255),
                    (int) (Math.random() * 255), (int) (Math.random() * 255))));
        }
        return count;
    }

    /**
     * Runs on the UI thread from the animator's end listener. It relies on onSizeChanged having
     * filled tileOrder before the first cycle ends.
     */
    public final void rotateOrder() {
        int[] head = tileOrder.get(0);
        tileOrder.remove(0);
        tileOrder.add(tileOrder.size() - 1, head);
    }

}
