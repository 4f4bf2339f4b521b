package com.dorriza.app.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.app.model.TabMode

/*
 * -- Chinese --
 * List<TabMode> 的类型元数据。
 *
 * -- English --
 * Type metadata for List<TabMode>.
 *
 * -- Japanese --
 * List<TabMode> の型情報。
 */
class ColumnListTypeToken : TypeToken<List<TabMode>>()
