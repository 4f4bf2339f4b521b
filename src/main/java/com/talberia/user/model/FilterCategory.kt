package com.talberia.user.model

/**
 * 首页分类筛选类
 *
 * @param title 标题
 * @param type 类型
 * @param categories 筛选类目
 */

data class FilterCategory(
    val title: String,
    val type: Int,
    val categories: List<HomeCategory>,
)
