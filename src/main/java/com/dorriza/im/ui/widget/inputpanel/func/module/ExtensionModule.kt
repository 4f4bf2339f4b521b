/*
 * Base class for input-panel extension modules: a subclass describes itself in createModule,
 * reacts to a tap in onClick, and hands output to sendContent. sendContent wraps the bundle and
 * type in a ContentAction and passes it to the callback stored by setOnAction. Until setOnAction
 * is called, sent content is silently dropped.
 */
package com.dorriza.im.ui.widget.inputpanel.func.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorriza.im.model.FunModule
import com.dorriza.im.ui.widget.inputpanel.ContentAction
import com.dorriza.im.ui.widget.inputpanel.InputAction

/**
 * 自定义扩展模块
 * 2. 获取模块描述信息 @see  [FunModule]
 * 2.1 点击扩展图标时触发方法[onClick]
 * 2.2 onClick中发送内容 @see [sendContent]
 *
 */
abstract class ExtensionModule {

    // 配置模块信息
    abstract fun createModule(context: Context):FunModule;


    // 模块执行的权限列表
    open fun getPermissions(): Array<String>{
        return emptyArray()
    };
    open fun onAttachFragment(fragment: Fragment) {

    }

    // 点击事件
    abstract fun onClick(fragment: Fragment);

    // 发送事件
    fun sendContent(content: Bundle, type: String) {
        onAction?.invoke(ContentAction(content, type))
    }
    // 功能返回
    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): InputAction? {
        // The default turns no result into an input action; subclasses return one to forward it.
        return null;
    }


    private var onAction: ((InputAction) -> Unit)? = null;

    fun setOnAction(body: (InputAction) -> Unit) {
        onAction = body;
    }

}
