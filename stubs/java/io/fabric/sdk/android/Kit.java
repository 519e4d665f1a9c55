/* Stand-in for Fabric's Kit (not available here): a component handed to Fabric.with. */
package io.fabric.sdk.android;

public abstract class Kit {
}
