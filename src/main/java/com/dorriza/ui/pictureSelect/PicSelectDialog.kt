/*
 * Bottom dialog that lets the user take a photo, record a video or pick documents, optionally
 * crops a single image, and posts the chosen URIs to PicSelectConfig.result.
 * PicSelectConfig.maxCount decides at start which buttons show, or opens the file picker at once
 * when it is 0. Button choices arrive as source codes through the view model's sourceEvents and
 * start the matching launcher. Each launcher callback either starts a crop or ends in
 * deliverResult, which dismisses the dialog. Output URIs are built in onAttach from saveDir and
 * PicSelectConfig.authority, so those must be set before the dialog attaches.
 */
package com.dorriza.ui.pictureSelect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.dorriza.base.delegate.DialogDataBindingDelegate
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.hasPermission
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiDialogPicSelectBinding
import java.io.File

/**
 * @description：图片选择
 */
class PicSelectDialog : BaseDialogFragment() {

    private val viewModel: PicSelectModel by viewModels()

    private val bindingDelegate: DialogDataBindingDelegate<UiDialogPicSelectBinding> =
        dataBinding(R.layout.ui_dialog_pic_select)
    private val binding by bindingDelegate


    /**
     * Fixed when the dialog attaches, so every capture in one dialog instance writes to the same
     * file.
     */
    private lateinit var takePictureUri: Uri

    private lateinit var takeVideoUri: Uri
    private lateinit var cropUri: Uri
    private lateinit var cropRequest: ActivityResultLauncher<Intent?>
    /**
     * Falls back to the app's external cache directory when PicSelectConfig.saveDir is empty.
     */
    private val saveDir: String
        get() {
            return PicSelectConfig.saveDir.takeIf {
                it.isNotEmpty()
            } ?: "${requireContext().externalCacheDir}"
        }

    /**
     * 拍照的请求
     */
    private lateinit var takePictureRequest: ActivityResultLauncher<Uri>

    /**
     * 拍视频的请求
     */
    private lateinit var takeVideoRequest: ActivityResultLauncher<Uri>

    /**
     * 单项请求
     */
    private lateinit var singleSelectRequest: ActivityResultLauncher<Array<String>>

    /**
     * 多选的请求
     */
    private lateinit var selectRequest: ActivityResultLauncher<Array<String>>


    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        // Seeds the button state from maxCount; the stateEvents observer registered at the end of
        // this method acts on it.
        viewModel.stateEvent.setValue(PicSelectConfig.maxCount)
        setGravity(Gravity.BOTTOM)
        binding.model = viewModel
        animStyle = R.style.bottomDialogAnimStyle


        val takePictureContract = ActivityResultContracts.TakePicture()
        val takeVideoContract = ActivityResultContracts.TakeVideo()
        val docSingleContract = ActivityResultContracts.OpenDocument()
        val docMulContract = ActivityResultContracts.OpenMultipleDocuments()
        val cropContract = CropPicture()

        takePictureRequest = registerForActivityResult(takePictureContract) {
            onTakePictureResult(it)
        }

        takeVideoRequest = registerForActivityResult(takeVideoContract) {
            onTakeVideoResult(it)
        }

        singleSelectRequest = registerForActivityResult(docSingleContract) {
            onDocumentResult(it)
        }

        selectRequest = registerForActivityResult(docMulContract) {
            onDocumentsResult(it)
        }

        cropRequest = registerForActivityResult(cropContract) {
            onCropResult(it)
        }


        viewModel.sourceEvents.observe(this) {
            onSourceChosen(it)
        }

        getAppMetaData()

        // Registered after the launchers because state 0 goes straight to the file picker through
        // chooseFile, which needs them in place.
        viewModel.stateEvents.observe(this) {
            onSelectionChanged(it)
        }


    }

    /**
     * createOutputUri needs requireContext, so the URIs are built once the dialog is attached
     * rather than at construction.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        takePictureUri = createTakePictureUri()
        takeVideoUri = createTakeVideoUri()
        cropUri = createCropUri()
    }

    /**
     * 创建拍照的Uri
     * @return Uri
     */
    private fun createTakePictureUri(): Uri {
        return createOutputUri()
    }

    private fun createCropUri(): Uri {
        return createOutputUri(2)
    }


    /**
     * 创建拍摄视频的Uri
     * @return Uri
     */
    private fun createTakeVideoUri(): Uri {
        return createOutputUri(1)
    }

    /**
     * A successful photo is cropped when PicSelectConfig.crop is set; otherwise, and on cancel,
     * the flow ends in deliverResult.
     */
    private fun onTakePictureResult(isSuccess: Boolean) {
        if (isSuccess) {
            if (PicSelectConfig.crop) {
                startCrop(takePictureUri)
            } else {
                deliverResult(arrayOf(takePictureUri))
            }
        } else {
            deliverResult(arrayOf())
        }
    }

    /**
     * TakeVideo yields a thumbnail Bitmap; a non-null one counts as success, and the video itself
     * is at takeVideoUri.
     */
    private fun onTakeVideoResult(result: Bitmap?) {
        if (result != null) {
            deliverResult(arrayOf(takeVideoUri))
        } else {
            deliverResult(arrayOf())
        }
    }

    private fun onDocumentResult(result: Uri?) {
        if (result != null) {
            if (PicSelectConfig.crop) {
                startCrop(result)
            } else {
                deliverResult(arrayOf(result))
            }
        } else {
            deliverResult(arrayOf())
        }
    }

    /**
     * Multiple selections are never cropped.
     */
    private fun onDocumentsResult(result: List<Uri>) {
        if (result.isNotEmpty()) {
            deliverResult(result.toTypedArray())
        } else {
            deliverResult(arrayOf())
        }
    }

    /**
     * The source is kept in the view model so onCropResult can fall back to it; if no crop intent
     * can be built, as for a non-image, the uncropped source is delivered.
     */
    private fun startCrop(srcUri: Uri) {
        viewModel.pendingUri = srcUri
        val intent = createCropIntent(
            srcUri,
            cropUri,
            PicSelectConfig.fixedAspect,
            PicSelectConfig.outputSize
        )
        if (intent != null) {
            cropRequest.launch(intent)
        } else {
            deliverResult(arrayOf(srcUri))
        }

    }

    /**
     * On cancel or failure the uncropped pendingUri is delivered, so a failed crop still returns
     * the picked image; with no pending URI the dialog just closes.
     */
    private fun onCropResult(isSuccess: Boolean) {
        if (isSuccess) {
            deliverResult(arrayOf(cropUri))
        } else {
            val srcUri = viewModel.pendingUri

            srcUri?.let { uri ->
                deliverResult(arrayOf(uri))
            }
            if (srcUri == null) {
                deliverResult(arrayOf())
            }
        }

    }

    /**
     * 创建输出文件的Uri
     * @return Uri
     */
    private fun createOutputUri(scene: Int = 0): Uri {

        // Scene 0 gives JPG_<millis>.jpg, 1 gives <millis>.mp4 and 2 gives Crop_<millis>.jpg, all
        // under saveDir; for example, scene 2 at millis 1000 gives Crop_1000.jpg.
        var fileName = "JPG_${System.currentTimeMillis()}.jpg"
        if (scene == 1) {
            fileName = "${System.currentTimeMillis()}.mp4"
        }
        if (scene == 2) {
            fileName = "Crop_${System.currentTimeMillis()}.jpg"
        }
        val output = File(saveDir, fileName)
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        return FileProvider.getUriForFile(
            requireContext(), PicSelectConfig.authority, output
        )
    }

    /**
     * Source 2 opens the document picker, multiple or single according to
     * PicSelectConfig.multiple; other sources go to capture through the camera permission branch.
     */
    private fun onSourceChosen(source: Int?) {
        when (source) {
            2 -> {
                if (PicSelectConfig.multiple) {
                    selectRequest.launch(PicSelectConfig.mimeTypes)
                } else {
                    singleSelectRequest.launch(PicSelectConfig.mimeTypes)
                }
            }

            else -> {
                if (this.hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA) { isGranted ->
                        if (isGranted) {
                            launchCapture(source!!)
                        } else {
                            showToast(
                                getString(
                                    R.string.ui_request_camera_permission_hint
                                )
                            )
                        }
                    }
                } else {
                    launchCapture(source!!)
                }

            }
        }
    }

    /**
     * Source 0 takes a photo; any other value records a video.
     */
    private fun launchCapture(source: Int) {
        if (source == 0) {
            takePictureRequest.launch(takePictureUri)
        } else {
            takeVideoRequest.launch(takeVideoUri)
        }
    }

    /**
     * State 0 closes the dialog and opens the file picker; otherwise its bits choose the buttons,
     * so 3 shows both and 2 shows only the right (video) button.
     */
    private fun onSelectionChanged(state: Int?) {
        if (state == 0) {
            dismiss()
            viewModel.chooseFile()
        } else {
            if (viewModel.showsPictureOption(state!!)) {
                binding.leftButton.visibility = View.VISIBLE
            }
            if (viewModel.showsVideoOption(state)) {
                binding.rightButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An empty array is not posted, so a cancel only dismisses and observers of result receive
     * nothing.
     */
    private fun deliverResult(items: Array<Uri>) {
        if (items.isNotEmpty()) {
            PicSelectConfig.result.setValue(items)
        }
        dismiss()
    }
}
