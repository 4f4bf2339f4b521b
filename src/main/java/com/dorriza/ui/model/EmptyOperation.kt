/*
 * Singleton Operation carrying a fixed name and no other data.
 */
package com.dorriza.ui.model

object EmptyOperation : Operation("无效的空操作")
