/*
 * Marker type: dispatchCall fills parameters of this type with a per-call callback object.
 */
package com.dorriza.app.ui.web.bridge

interface JbBridgeCallBack
