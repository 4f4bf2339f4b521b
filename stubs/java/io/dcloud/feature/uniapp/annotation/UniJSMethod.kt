// Stand-in for the DCloud uni-app module API (io.dcloud.feature.uniapp.*), the Weex-based bridge
// that a mini-program's JS calls into: the base module class, the method annotation and the JS
// callback. Called members only; nothing here runs JS.
package io.dcloud.feature.uniapp.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UniJSMethod(val uiThread: Boolean = true)
