/*
 * Subclass that keeps the List<SearchTabPO> generic type for Gson reflection.
 */
package com.dorriza.app.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.app.model.SearchTabPO

private class SearchTabTypeToken : TypeToken<List<SearchTabPO>>()
