/*
 * Starts the app with the manifest's own application class and checks several effects of its
 * start-up: the App singleton, a DataStore that keeps a written value, DialogX's OK-button text
 * colour, and the version held by NetConstant.
 */
package com.lanvozo.shipper

import androidx.core.content.ContextCompat
import com.kongzue.dialogx.DialogX
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App.onCreate in the main process runs its start-up tasks (the manifest's application class). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateRunsStartUpTasks() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.getInstance())
        // OtherAnchorTask set up the DataStore, DialogXAnchorTask the dialog buttons' colour.
        DataStoreUtils.getInstance().putDataBlock("show_privacy", false)
        // The default passed here (true) differs from the value just written (false), so reading
        // false shows that the write reached the store.
        assertEquals(false, DataStoreUtils.getInstance().getDataBlocking("show_privacy", true))
        assertEquals(ContextCompat.getColor(app, R.color.color_ff9b00), DialogX.okButtonTextInfo.fontColor)
        // When versionName is null it is compared as the empty string.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "", NetConstant.appVersion)
    }
}
