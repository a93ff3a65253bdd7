package app.lambdas

import database.MoEDatabaseLogMessage

/**
 * The serializer factories of the one-time screens' route types (kinds 5 EmptyScreen, 6 GtmFlow,
 * 7 the sealed Screen), built by MoEDatabaseLogMessage's cases of the same numbers.
 */
class SerializerProvider(kind: Int) : Function0<Any?> by MoEDatabaseLogMessage(kind)
