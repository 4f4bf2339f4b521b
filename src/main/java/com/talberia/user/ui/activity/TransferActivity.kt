/*
 * Registers BaseTransferActivity at route "/project/transfer-page" without adding any behaviour of
 * its own.
 */
package com.talberia.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ui.activies.BaseTransferActivity

@Route(path = "/project/transfer-page")
class TransferActivity : BaseTransferActivity()
