package app.adapter

/** A listener handed to a child view that only knows its owner: the owner is [target]. */
class ListenerHolder(@JvmField val target: Any)
