// Stand-in for the DCloud UniMP SDK's JS callback (io.dcloud.feature.unimp.DCUniMPJSCallback):
// records what the host answers to the mini-program.
package io.dcloud.feature.unimp

open class DCUniMPJSCallback {
    val answers = mutableListOf<Any?>()

    open fun invoke(data: Any?) {
        answers.add(data)
    }
}
