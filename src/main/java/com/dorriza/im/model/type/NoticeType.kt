/*
 * Notice categories; valueOf and name use these exact lowercase spellings.
 */
package com.dorriza.im.model.type

enum class NoticeType {

    at,
    collect,
    comment,
    fans,
    like,
    other,
    system,
    empty,
    integral,
    like_collect,
    wallet
}
