/*
 * Four review states, each with a description; ContentPO defaults to none.
 */
package com.dorriza.content.model.modelPO

// 审核状态
enum class ReviewStatus(val desc:String) {
    none("不需要审核"),
    pass("审核通过"),
    reject("审核不通过"),
    wait("待审核");

}
