/*
 * Checks that ProcessHelper.isMainProcess returns true for the Robolectric application, which runs
 * in its main process.
 */
package ru.taltavia.faktura.multibank.util

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProcessHelperTest {

    @Test
    fun theAppRunsInItsMainProcess() {
        assertTrue(ProcessHelper().isMainProcess(RuntimeEnvironment.getApplication()))
    }
}
