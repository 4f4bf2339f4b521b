/*
 * Shapes loadImageImpl applies: CIRCLE crops round, FILLET rounds corners, EMPTY applies nothing.
 */
package com.dorriza.base.viewBinding.bindingAdapter

enum class Shape {
    CIRCLE, FILLET,EMPTY,
    ;
}
