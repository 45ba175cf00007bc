/*
 * Click handler that asks the activity's presenter to show the bound frequent point on the map.
 */
package com.lanvitor.app.iov.module.track

import android.view.View
import com.lanvitor.app.iov.model.dto.FrequentPointVO

class AddressClickListener(val vo: FrequentPointVO, val activity: FrequentPointActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.showPointOnMap(vo)
    }
}
