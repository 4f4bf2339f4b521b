package com.dorriza.ui.pictureSelect

import android.net.Uri
import androidx.lifecycle.MutableLiveData

/**
 * @description： 图片选择配置
 */
object PicSelectConfig {

    /**
     * 是否多选
     */
    var multiple = false

    /**
     * 是否裁切
     */
    var crop = false

    /**
     * 裁切比例是否固定
     */
    var fixedAspect = false

    /**
     * 输出尺寸
     */
    var outputSize: Pair<Int, Int>? = null


    /**
     * 选中回调
     * 单选时返回数组至多有一项
     *
     */
    val result = MutableLiveData<Array<Uri>>()

    /**
     * 输出路径的授权
     */
    var authority: String = ""

    /**
     * 选择媒体资源类型
     */
    var mimeTypes = MimeType.imageMimeTypes()

    /**
     * 输出路径
     */
    var saveDir = ""

    /**
     * 弹窗显示的选项，按位：1 拍照，2 拍视频；为 0 时直接选择文件
     */
    var maxCount = 0
}
