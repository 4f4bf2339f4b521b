/*
 * Sealed parent of the share payloads, each of which is Parcelable.
 */
package com.dorriza.base.model.share

import android.os.Parcelable

sealed interface ShareType : Parcelable
