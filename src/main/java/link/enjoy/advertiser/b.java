/*
 * Holds the app id, package name and address that the attribution reports read; the fields are
 * volatile, so a value set on one thread is seen by the others.
 */
package link.enjoy.advertiser;

import android.location.Address;

/**
 * The attribution settings: one object for the process, from b.a().
 */
class b {

    private static final b settings = new b();

    volatile String appId;
    volatile String packageName;
    volatile Address address;

    static b a() {
        return settings;
    }

    void a(String appId) {
        this.appId = appId;
    }

    void b(String packageName) {
        this.packageName = packageName;
    }

    void a(Address address) {
        this.address = address;
    }
}
