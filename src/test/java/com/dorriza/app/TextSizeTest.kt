package com.dorriza.app

import com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class TextSizeTest {

    @Test
    fun chosenSizeIsSavedAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        val model = ChangeTextSizeModel(app)
        val seen = mutableListOf<Float>()
        model.textScaleLiveData.observeForever { seen.add(it) }
        model.setTextScale(1.2f)
        idleUntil { seen.contains(1.2f) }
        assertEquals(1.2f, model.textScale)
        // A later screen reads the saved size.
        assertEquals(1.2f, ChangeTextSizeModel(app).textScale)
    }
}
