/*
 * Plain holder of a jump target; every field defaults to zero or empty.
 */
package com.dorriza.im.model

class NoticePoint {

    //目标的ID
    var targetId: Long = 0

    //目标类型
    var targetType: String = ""

    //目标路径
    var targetPath: String = ""

    //目标参数
    var targetParams: String = ""
}
