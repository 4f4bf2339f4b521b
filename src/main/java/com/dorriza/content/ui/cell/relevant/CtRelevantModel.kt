package com.dorriza.content.ui.cell.relevant

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel

/**
 * 相关内容 数据层
 *
 */
class CtRelevantModel(app: Application) :UIViewModel(app)
