/*
 * Emits the ",m_lfit" mode piece through its DelegateM.
 */
package com.dorriza.base.ossPicTran

/**
 * 按照原图宽高比进行缩放
 */
class Lfit(val delegateM: DelegateM = DelegateM("lfit")) : Model {
    override fun toUrlSegment(): String {
        return delegateM.toUrlSegment()
    }
}
