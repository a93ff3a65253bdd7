/*
 * Wraps one SdkInstance in a holder that exposes it as a read-only property.
 */
package garbeto

import push.config.SdkInstance

internal class SdkInstanceHolder(val sdkInstance: SdkInstance)
