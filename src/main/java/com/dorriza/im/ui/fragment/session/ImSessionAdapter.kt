/*
 * Binds paged Session items into data-bound rows of the im_view_item_session layout. Each bound
 * row, its session and its position are handed to the body callback supplied by the owner.
 * DiffUtil matches items by session id and compares their contents through contentDiff(). Both
 * bind paths set the binding's session before calling body, so the callback sees an up-to-date
 * binding.
 */
package com.dorriza.im.ui.fragment.session

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.im.R
import com.dorriza.im.databinding.ImViewItemSessionBinding
import com.dorriza.im.model.Session

class ImSessionAdapter(private val body: (ImViewItemSessionBinding, data: Session?, Int) -> Unit) :
    PagingDataAdapter<Session, ImSessionAdapter.SessionViewHolder>(
        COMPARATOR
    ) {

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<Session>() {
            override fun areItemsTheSame(oldItem: Session, newItem: Session): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Session, newItem: Session): Boolean {
                // Whether DiffUtil treats an item as changed depends only on equality of the
                // contentDiff values. The annotation silences lint's warning about this equality
                // check.
                return oldItem.contentDiff() == newItem.contentDiff()
            }
        }
    }

    class SessionViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast holds because onCreateViewHolder always inflates im_view_item_session.
         */
        val vBinding: ImViewItemSessionBinding
            get() = binding as ImViewItemSessionBinding
    }


    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val binder = holder.vBinding
        // getItem returns null for placeholder positions, so the binding and body must accept a
        // null session.
        val session = getItem(position)
        binder.session = session
        body(binder, session, position)
    }

    override fun onBindViewHolder(
        holder: SessionViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads, the base call routes to the two-argument onBindViewHolder. With any
        // payload, the payload contents are ignored and the row is fully rebound here.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val binder = holder.vBinding
            val session = getItem(position)
            binder.session = session
            body(binder, session, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself.
        return SessionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.im_view_item_session,
                parent,
                false
            )
        )
    }
}
