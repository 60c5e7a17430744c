package com.taltator.gpstrackindia

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class BuildConfigTest {
    @Test
    fun theServerListIsTheCommaSeparatedPropertyWithoutBlanks() {
        assertArrayEquals(
            arrayOf("http://127.0.0.1:1/", "http://127.0.0.1:2/"),
            BuildConfig.serverUrls(" http://127.0.0.1:1/ ,,http://127.0.0.1:2/,")
        )
        assertArrayEquals(arrayOf<String>(), BuildConfig.serverUrls(""))
    }
}
