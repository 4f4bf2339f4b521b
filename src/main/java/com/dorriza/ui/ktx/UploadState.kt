package com.dorriza.ui.ktx

/**
 * 上传状态
 */
enum class UploadState {
    //成功
    success,

    //失败
    fail,

    //取消
    cancel,

    //手动处理下
    async
}
