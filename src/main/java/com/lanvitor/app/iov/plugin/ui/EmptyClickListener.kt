/*
 * Shared do-nothing dialog button listener; clicking it simply lets the dialog close.
 */
package com.lanvitor.app.iov.plugin.ui

import android.content.DialogInterface

object EmptyClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
