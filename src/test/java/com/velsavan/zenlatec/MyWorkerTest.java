/*
 * Builds MyWorker through WorkManager's TestWorkerBuilder and calls doWork directly on the test
 * thread, asserting it reports success; the single-thread executor is only what the builder is
 * handed as the worker's background executor.
 */
package com.velsavan.zenlatec;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {
    @Test
    public void theWorkerReportsSuccess() {
        MyWorker worker = TestWorkerBuilder.from(RuntimeEnvironment.getApplication(), MyWorker.class, Executors.newSingleThreadExecutor()).build();
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }
}
