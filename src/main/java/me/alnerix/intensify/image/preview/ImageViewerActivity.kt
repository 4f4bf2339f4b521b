/*
 * Shows a swipeable, full-screen gallery of images passed in the launching intent as strings, each
 * loaded into an IntensifyImageView from an http/https URL, a content URI or a local file path.
 * The view model holds the current page index, the page label, the initially requested position, a
 * save target waiting on permission, and a map from each source string to where it was saved. A
 * long press opens an action dialog whose default handling saves the image, asking for write
 * permission first when needed. A single tap closes the screen, and on finish any saved locations
 * are returned as JSON in the result intent.
 */
package me.alnerix.intensify.image.preview

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.adapter.simple.SimplePagerAdapter
import com.dorriza.base.ui.adapter.simple.simplePageAdapter
import com.dorriza.base.utils.gson
import com.dorriza.ui.ktx.hideActivityLoading
import com.dorriza.ui.ktx.showActivityLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import me.alnerix.intensify.image.IntensifyImageView
import me.alnerix.intensify.image.R
import me.alnerix.intensify.image.Utils
import okhttp3.Request
import java.io.File
import java.io.IOException

open class ImageViewerActivity : BaseActivity() {

    /**
     * Held by the view model so the saved-location map and current index outlive activity
     * recreation.
     */
    private val viewModel: ImageViewerViewModel by viewModels()

    /**
     * Lazy, so loadIntentData can fill its items before setupPager attaches it to the pager.
     */
    private val adapter: SimplePagerAdapter<String> by lazy {
        createAdapter()
    }

    private fun setPageText(view: TextView?, str: String?) {
        view?.apply {
            text = str
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        val pager = findViewById<ViewPager>(R.id.imageViewPager)
        // Must run before setupPager so the adapter already holds every image and the view model
        // is initialised when the pager binds.
        loadIntentData()
        // Only a fresh start clears the saved-location map; after recreation the surviving map is
        // kept so finish still reports earlier saves.
        if (savedInstanceState == null) {
            viewModel.map.clear()
        }
        pager?.apply {
            setupPager(this)
        }
        Utils.setTransparentStatusBar(this)
    }


    private fun setupPager(pager: ViewPager) {
        setNavBarVisible(false)
        pager.addOnPageChangeListener(object : PageChangeAdapter() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageChanged(position)
            }
        })
        pager.adapter = adapter
        // Jumps to the stored page without animation; index 0 is already the pager's starting
        // page, so it is skipped.
        if (viewModel.currentIndex > 0) {
            pager.setCurrentItem(viewModel.currentIndex, false)
        }
    }

    private fun loadIntentData() {
        val datas = intent.getStringArrayListExtra(EXTRA_IMAGES)
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        // Only the page at this position drives the activity loading indicator; other pages load
        // without it.
        viewModel.initialPosition = position
        datas?.apply {
            adapter.items.addAll(this)
        }
        // A missing image list is treated as zero pages.
        viewModel.init(datas?.size ?: 0, position)
        val view = findViewById<TextView>(R.id.pageInfo)
        viewModel.pageInfo.observe(this) { value -> setPageText(view, value) }
    }

    private fun createAdapter(): SimplePagerAdapter<String> {
        return simplePageAdapter(R.layout.view_item_viewer_image) { binding, data, position ->
            val view = binding?.root?.findViewById<IntensifyImageView>(R.id.intensify_image)
            view?.apply {
                minimumScale = 0.1f
                maximumScale = 10f

                // Load state 1 hides the indicator, but only for the initially requested page,
                // matching where showActivityLoading is called.
                setOnLoadListener { state ->
                    if (state == 1 &&
                        position == viewModel.initialPosition
                    ) {
                        hideActivityLoading()
                    }
                }


                lifecycleScope.launchWhenCreated {
                    // The source is chosen by prefix: network URLs are downloaded, content URIs go
                    // through the content resolver, and anything else is read as a file path.
                    if (data.startsWith("http://") || data.startsWith("https://")) {
                        if (position == viewModel.initialPosition) {
                            showActivityLoading()
                        }
                        // The request blocks on the IO dispatcher; an IOException becomes null so
                        // the failure is handled below rather than thrown.
                        val response = async(Dispatchers.IO) {
                            try {
                                ApiManager.createOkHttpClient().newCall(
                                    Request.Builder().get().url(data).build()
                                ).execute()
                            } catch (e: IOException) {
                                null
                            }
                        }.await()
                        // On a failed download the page stays empty, and the indicator is cleared
                        // if this is the initial page.
                        if (response == null) {
                            if (position == viewModel.initialPosition) {
                                hideActivityLoading()
                            }
                            return@launchWhenCreated
                        }
                        setImage(response.body?.byteStream())
                    } else if (data.startsWith("content://")) {
                        val stream = context.contentResolver.openInputStream(Uri.parse(data))
                        setImage(stream)
                    } else {
                        setImage(File(data))
                    }
                }

                setOnLongPressListener {
                    showActionDialog(data)
                }

                setOnSingleTapListener {
                    finish()
                }

                // minimumScale allows 0.1, but any scale under 0.3 is reset to it; for example,
                // pinching to 0.2 snaps back to 0.3.
                setOnScaleChangeListener { scale ->
                    if (scale < 0.3f) {
                        setScale(0.3f)
                    }
                }
            }
        }
    }

    private fun showActionDialog(data: String) {
        AlertDialog.Builder(this).apply {
            setItems(getStringArray2(R.array.action_names)) { di, i ->
                onActionDialogClick(data, di, i)
            }

        }.show()
    }

    /**
     * Open for subclasses to handle other dialog entries; by default it ignores which and always
     * saves.
     */
    open fun onActionSelected(data: String, which: Int) {
        saveImageWithPermission(data)
    }

    private fun onActionDialogClick(data: String, di: DialogInterface, which: Int) {
        onActionSelected(data, which)
    }

    private fun saveImageWithPermission(data: String?) {
        if (hasPermissions(REQUEST_WRITE_EXTERNAL_STORAGE)) {
            data?.apply {
                saveImage(this)
            }
        } else {
            // Parks the source so onPermissionsGranted can resume the save once access is granted.
            viewModel.saveImage = data
            requestPermissions()
        }
    }

    private fun saveImage(data: String) {
        viewModel.loadBitmap(data).observe(this) { bitmap ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveBitmapToMediaStore(data, bitmap)
            } else {
                val url =
                    MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", "")
                viewModel.map[data] = url
            }
        }
    }

    /**
     * Creates an empty image row, then writes the bitmap as JPEG at quality 100; any exception is
     * swallowed and leaves the map unchanged for this source.
     */
    private fun saveBitmapToMediaStore(data: String, bitmap: Bitmap?) {
        val outputUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        outputUri?.apply {
            try {
                val output = contentResolver.openOutputStream(this, "rw")
                bitmap?.apply {
                    compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
                viewModel.map[data] = outputUri.toString()
            } catch (e: Exception) {

            }
        }
    }

    override fun finish() {
        // A result is set only after at least one save; the map is serialised by gson into a JSON
        // object keyed by source string.
        if (viewModel.map.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra(EXTRA_LOCALS, gson().toJson(viewModel.map))
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * The same permission is requested for every request code.
     */
    override fun requirePermissions(requestCode: Int): Array<String> {
        return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE -> {
                // Resumes the save deferred by saveImageWithPermission.
                saveImage(viewModel.saveImage)
            }
        }
    }

    companion object {
        const val EXTRA_IMAGES = "EXTRA_IMAGES"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        const val EXTRA_LOCALS = "EXTRA_LOCALS"
        private const val REQUEST_WRITE_EXTERNAL_STORAGE = 0
    }
}
