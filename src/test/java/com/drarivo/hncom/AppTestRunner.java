package com.drarivo.hncom;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import portal.PortalServer;

/**
 * Runs the app under Robolectric, as on Android, with the member portal stand-in up. The stand-in's package stays
 * outside the sandbox, so a test sees the one server that the runner started.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Retrofit and OkHttp tell Android from a plain JVM by this name; on Android, Retrofit
        // hands its answers to the main thread, as the app's callbacks expect.
        System.setProperty("java.vm.name", "Dalvik");
        // JUnit builds one runner per test class, so this runs once per class, after the VM name
        // is set.
        PortalServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Left to the sandbox loader, portal classes would load again per test with their own
        // statics, apart from the server started above.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("portal")
                .build();
    }
}
