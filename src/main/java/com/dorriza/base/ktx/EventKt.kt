/*
 * Carries Bundles between the lifecycle owners of one activity through the activity-scoped
 * EventViewModel. Senders and observers both look up that shared view model, and a target string,
 * hashed to text, pairs them. Owners without an activity reach nothing: a send from a detached
 * fragment is dropped silently, and an observer registered before attachment hears nothing.
 * Default targets tie a sender to one object instance, so a fragment recreated after a
 * configuration change gets a new default target.
 */
package com.dorriza.base.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorriza.base.model.EventAction
import com.dorriza.base.viewmodel.EventViewModel

/**
 * The activity-scoped [EventViewModel] an owner talks through: the activity's own one, or the one
 * of the activity a fragment is attached to. Null for other owners or a detached fragment.
 */
private fun LifecycleOwner.eventViewModel(): EventViewModel? {
    val activity = when (this) {
        is FragmentActivity -> this
        is Fragment -> activity
        else -> null
    } ?: return null
    // With the activity as the ViewModelStoreOwner, every call returns the same instance until the
    // activity is finally destroyed, which is what lets fragments and their activity meet.
    return ViewModelProvider(activity)[EventViewModel::class.java]
}

/**
 * Default event target of an owner: the owner itself (its class name and identity), so
 * `fragment.sendEvent(bundle = ...)` reaches `observeEvent { }` in that fragment, not in the other
 * fragments of its class in the activity (the pages of one pager).
 */
internal fun LifecycleOwner.defaultEventTarget(): String = "${this::class.java.name}@${System.identityHashCode(this)}"

/**
 * Sends [bundle] to every observer in the same activity that listens to [target].
 */
fun LifecycleOwner.sendEvent(target: String = defaultEventTarget(), bundle: Bundle = Bundle()) {
    // EventViewModel matches an observer when the action equals the hash of its key.
    eventViewModel()?.setData(EventAction(target.hashCode().toString(), bundle))
}

/**
 * Sends from an activity to the fragments and dialogs it holds.
 */
fun FragmentActivity.emitEvent(target: String, bundle: Bundle = Bundle()) {
    // An activity has to name the target explicitly, because its default target would name the
    // activity itself rather than a fragment.
    sendEvent(target, bundle)
}

/**
 * Runs [body] for each event sent to [target] while this owner collects events
 * (BaseActivity/BaseFragment/BaseDialogFragment start collecting in onCreate).
 */
fun LifecycleOwner.observeEvent(target: String = defaultEventTarget(), body: (Bundle) -> Unit) {
    // A null bundle from the view model reaches body as a new empty Bundle, so body never needs a
    // null check.
    eventViewModel()?.addEventGetData(this, target to { bundle: Bundle? -> body(bundle ?: Bundle()) })
}
