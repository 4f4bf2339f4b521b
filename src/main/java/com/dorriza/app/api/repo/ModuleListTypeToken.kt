package com.dorriza.app.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.app.model.Category

/*
 * -- Chinese --
 * List<Category> 的类型元数据。
 *
 * -- English --
 * Type metadata for List<Category>.
 *
 * -- Japanese --
 * List<Category> の型情報。
 */
class ModuleListTypeToken : TypeToken<List<Category>>()
