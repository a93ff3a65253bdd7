package app.recruiter.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * CompositeEncoder.shouldEncodeElementDefault as the generated serializers here call it, without
 * the element index (the formats answer it for the whole structure, e.g. Json's encodeDefaults).
 */
fun CompositeEncoder.e(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
