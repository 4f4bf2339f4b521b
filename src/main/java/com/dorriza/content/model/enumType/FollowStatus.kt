/*
 * Follow relation between two users, parsed from its constant name.
 */
package com.dorriza.content.model.enumType

enum class FollowStatus(val desc: String) {
    none("木有关系"),
    follow_other("已关注"),
    follow_me("被关注"),
    both("相互关注");

    /**
     * Gives 1 when the current user does not follow the other (none, follow_me) and 0 when they
     * already do.
     */
    fun reqStatus(): Int {
        return when (this) {
            none, follow_me -> 1
            follow_other, both -> 0
        }
    }

    companion object {
        /**
         * Any unmatched string yields both.
         */
        fun getStatus(name: String): FollowStatus {
            return when (name) {
                none.name -> none
                follow_other.name -> follow_other
                follow_me.name -> follow_me
                else -> both
            }
        }
    }
}
