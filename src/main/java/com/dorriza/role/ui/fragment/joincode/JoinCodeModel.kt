package com.dorriza.role.ui.fragment.joincode

import android.app.Application
import androidx.databinding.ObservableField
import com.dorriza.base.viewmodel.UIViewModel

class JoinCodeModel(app:Application) : UIViewModel(app){
    val  inviteCode= ObservableField<String>()
}
