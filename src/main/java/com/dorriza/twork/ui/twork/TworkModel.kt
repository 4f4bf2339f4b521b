/*
 * Holds the open and closed flags and the text for a work search bar, and loads job types.
 * getJobTypes calls the sys/param endpoint with jobTypeKey, maps each SysParam name and value into
 * a TwJobType, and hands the list to body after an "all types" entry.
 */
package com.dorriza.twork.ui.twork

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.reflect.TypeToken
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.getString2
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.twork.R
import com.dorriza.twork.model.SysParam
import com.dorriza.twork.model.TwJobType
import java.util.Date

class TworkModel(private val app: Application, private val requestHandler: RequestHandler): UIViewModel(app) {


    val jobTypeLabel = ObservableField<String>()

    val dateRange = ObservableField<Pair<Date, Date>?>()

    val dateOpen = ObservableBoolean(false)

    val jobTypeOpen = ObservableBoolean(false)

    var jobTypeKey = "job_type"

    val keywordHint = ObservableField<String>()

    val sortOpen = ObservableBoolean(false)

    fun getJobTypes(body: (List<TwJobType>)-> Unit){

        launchApi {

            val resource = requestHandler.requestResource("sys/param?key=${jobTypeKey}", typeToken = object : TypeToken<List<SysParam>?>(){})

            if(resource.status == SUCCESS){

                val collect = resource.data.let {
                    it?.map {
                        TwJobType(it.name, it.value)
                    }
                }

                val list = ArrayList<TwJobType>()

                // The all entry goes first, with a null value and a true third argument. If data
                // is null, the list holds only this entry.
                list.add(TwJobType(app.getString2(R.string.tw_all_type), null, true))

                list.addAll(collect ?: emptyList())

                body(list)

            }

            // On ERROR, body is never called. Any other status neither calls body nor shows a
            // toast.
            if(resource.status == ERROR){
                dispatchToast(resource.message)
            }

        }


    }



}
