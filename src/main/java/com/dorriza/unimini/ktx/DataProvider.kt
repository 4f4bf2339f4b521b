/*
 * Stores a value through DataProvider under the lowercased key name.
 */
package com.dorriza.unimini.ktx

import android.content.Context
import com.dorriza.unimini.provider.DataProvider

fun Context.putData(name:String,value:Any){
    DataProvider.saveData(this,name.lowercase(),value)
}
