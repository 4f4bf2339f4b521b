/*
 * Emits the ",m_fill" mode piece through its DelegateM.
 */
package com.dorriza.base.ossPicTran

/**
 * 缩放模式 fill
 */
class Fill(val delegateM: DelegateM = DelegateM("fill")) : Model {
    override fun toUrlSegment(): String {
        return delegateM.toUrlSegment()
    }
}
