package com.dorriza.app.model

/**
 * Lowercase constant names are kept as the literal values.
 */
enum class ValueType {
    //文本
    text,

    //是否
    bool,

    //无
    none
}
