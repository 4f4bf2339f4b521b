/*
 * Emits ",m_pad". Only this mode makes Resize add its color piece.
 */
package com.dorriza.base.ossPicTran

/**
 * 指定宽高进行缩放，将超出指定宽高比的部分留白
 * 如果指定宽/高的的其中一个值，则结果是不留白的
 */
class Pad(val delegateM: DelegateM = DelegateM("pad")) : Model {
    override fun toUrlSegment(): String {
        return delegateM.toUrlSegment()
    }
}
