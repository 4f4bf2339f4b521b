// Stand-in for the DCloud uni-app JS callback (io.dcloud.feature.uniapp.bridge.UniJSCallback):
// records what a module answers to the mini-program's JS.
package io.dcloud.feature.uniapp.bridge

open class UniJSCallback {
    val answers = mutableListOf<Any?>()

    open fun invoke(data: Any?) {
        answers.add(data)
    }

    /**
     * Same as invoke in this stub; in uni-app, invokeAndKeepAlive leaves the JS callback open for
     * further answers, while invoke lets it go after one.
     */
    open fun invokeAndKeepAlive(data: Any?) {
        answers.add(data)
    }
}
