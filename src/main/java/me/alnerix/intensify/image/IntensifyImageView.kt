/*
 * All drawing goes through updateMatrix, which rebuilds the matrix from scratch out of the bitmap,
 * the view size, currentScale and the pan offsets. It runs again whenever any of these change.
 * Every touch event goes to both the scale detector and the gesture detector: pinch and double tap
 * end in setScale, which clamps the scale, and a drag changes the pan only while zoomed in.
 * Listeners are called straight from these paths on the calling thread.
 */
package me.alnerix.intensify.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import java.io.File
import java.io.InputStream

/**
 * Zoomable image view of the image viewer: shows the image it is given (a file or a stream),
 * fitted into the view, and scales it with pinch and double tap between [minimumScale] and
 * [maximumScale]. It reports the load state, taps, long presses and scale changes.
 */
open class IntensifyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun interface OnLoadListener {
        fun onLoad(state: Int)
    }

    fun interface OnSingleTapListener {
        fun onSingleTap(view: View)
    }

    fun interface OnLongPressListener {
        fun onLongPress(view: View)
    }

    fun interface OnScaleChangeListener {
        fun onScaleChange(scale: Float)
    }

    /**
     * These are the bounds setScale clamps to. coerceIn throws if minimumScale is above
     * maximumScale, so both must keep min <= max.
     */
    var minimumScale = 1f
    var maximumScale = 3f

    /**
     * Relative to the fitted size: 1 means the whole image fits the view, not one image pixel per
     * view pixel.
     */
    private var currentScale = 1f
    /**
     * The pan in view pixels, applied after scaling.
     */
    private var translateX = 0f
    private var translateY = 0f
    private var bitmap: Bitmap? = null
    private val drawMatrix = Matrix()

    private var loadListener: OnLoadListener? = null
    private var singleTapListener: OnSingleTapListener? = null
    private var longPressListener: OnLongPressListener? = null
    private var scaleChangeListener: OnScaleChangeListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // Called only once the double-tap timeout passes with no second tap, so a double tap never
        // also reports a single tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleTapListener?.onSingleTap(this@IntensifyImageView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles the zoom: above 1 it returns to 1, otherwise it goes to 2, or to
            // maximumScale if that is smaller. With a maximum of 1.5, the first double tap gives
            // 1.5 and the second gives 1.
            setScale(if (currentScale > 1f) 1f else minOf(2f, maximumScale))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            longPressListener?.onLongPress(this@IntensifyImageView)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Panning works only when zoomed in. At scale 1 or below the pan stays at zero,
            // because setScale clears it.
            if (currentScale <= 1f) return false
            // The distances are the previous position minus the current one, so they are
            // subtracted. A finger moving 20 px right gives distanceX -20, and translateX grows by
            // 20.
            translateX -= distanceX
            translateY -= distanceY
            updateMatrix()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous event, so multiplying adds up the pinch;
            // setScale clamps the result.
            setScale(currentScale * detector.scaleFactor)
            return true
        }
    })

    init {
        // ImageView uses the matrix set on it only with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        loadListener = listener
    }

    fun setOnSingleTapListener(listener: OnSingleTapListener?) {
        singleTapListener = listener
    }

    fun setOnLongPressListener(listener: OnLongPressListener?) {
        longPressListener = listener
    }

    fun setOnScaleChangeListener(listener: OnScaleChangeListener?) {
        scaleChangeListener = listener
    }

    fun getScale(): Float = currentScale

    /**
     * Scales around the view centre, kept between [minimumScale] and [maximumScale].
     */
    fun setScale(scale: Float) {
        val newScale = scale.coerceIn(minimumScale, maximumScale)
        // At or below the fitted size the pan is dropped, so the image is centred again.
        if (newScale <= 1f) {
            translateX = 0f
            translateY = 0f
        }
        // updateMatrix always runs, but the listener hears only of real changes. A pinch held at
        // the 3 cap clamps to 3 again and again, and reports nothing.
        val changed = newScale != currentScale
        currentScale = newScale
        updateMatrix()
        if (changed) {
            scaleChangeListener?.onScaleChange(currentScale)
        }
    }

    fun setImage(file: File) {
        // A missing file, or one that does not decode to a bitmap, gives null and so the failed
        // state.
        show(if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null)
    }

    fun setImage(stream: InputStream?) {
        // use closes the stream after decoding. A null stream also ends in the failed state.
        show(stream?.use { BitmapFactory.decodeStream(it) })
    }

    private fun show(image: Bitmap?) {
        bitmap = image
        // A new image resets the zoom and pan without telling the scale listener.
        currentScale = 1f
        translateX = 0f
        translateY = 0f
        if (image == null) {
            // Clears any earlier image, so a failed load shows nothing.
            setImageDrawable(null)
            loadListener?.onLoad(STATE_FAILED)
            return
        }
        setImageBitmap(image)
        // This may return early before layout; onSizeChanged then runs it again with the real
        // size.
        updateMatrix()
        loadListener?.onLoad(STATE_LOADED)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val image = bitmap ?: return
        // With no bitmap, or before the view has a size, the current matrix is left as it is.
        if (width == 0 || height == 0) return
        drawMatrix.reset()
        // Fit the whole image into the view, centred, then apply the user's scale and pan.
        drawMatrix.setRectToRect(
            RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        // Example: in a 1000x800 view, a 2000x1000 image fits at 0.5 to 1000x500, spanning y
        // 150..650. Scale 2 about (500, 400) makes it 2000x1000 at x -500..1500 and y -100..900.
        drawMatrix.postScale(currentScale, currentScale, width / 2f, height / 2f)
        drawMatrix.postTranslate(translateX, translateY)
        imageMatrix = drawMatrix
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, so pinches, taps and drags are read from one stream.
        // Returning true keeps the rest of each gesture coming to this view.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        /**
         * The values passed to OnLoadListener.onLoad.
         */
        const val STATE_LOADED = 1
        const val STATE_FAILED = -1
    }
}
